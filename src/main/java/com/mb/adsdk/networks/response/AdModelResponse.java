package com.mb.adsdk.networks.response;

import java.io.Serializable;
import java.util.List;

/**
 * 广告位配置：瀑布流广告列表、失败倒计时、激励规则。
 */
public class AdModelResponse implements Serializable {
    /**
     * Both classes are Serializable, so every field type here has to stay serializable too.
     */
    private List<AdvsBean> advs;
    /**
     * An absent countdown reads as 0.
     */
    private int countdown;
    private String rewardName;
    /** 1 固定数量；否则按 ecpm 计算，ecpm 为 0 时 2 = 向服务端取数量 */
    private int rewardType;
    /** 2 = 经服务端发放 */
    private int reward;
    private int rewardNumber;

    public List<AdvsBean> getAdvs() {
        return advs;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getReward() {
        return reward;
    }

    public int getRewardNumber() {
        return rewardNumber;
    }

    /**
     * Serializable like its parent, so it can travel inside the serialized config.
     */
    public static class AdvsBean implements Serializable {
        private String advId;
        /** 广告平台的代码位 */
        private String codeNo;
        private int plat;
        /** 推啊请求地址或变现猫落地页 */
        private String url;
        /** 图片素材 */
        private String material;

        public String getAdvId() {
            return advId;
        }

        /**
         * Used as the code id in every load request and as the slot in most click reports.
         */
        public String getCodeNo() {
            return codeNo;
        }

        public int getPlat() {
            return plat;
        }

        public String getUrl() {
            return url;
        }

        public String getMaterial() {
            return material;
        }
    }
}
