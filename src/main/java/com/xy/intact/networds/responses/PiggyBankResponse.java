/*
 * Holds an ingot total with a nested PiggyBankExtDTO and a list of PiggyBankListDTO rows, all as
 * plain mutable fields with accessors and no logic; none of the three classes implements
 * Serializable. The outer ingot and PiggyBankExtDTO.isToday are primitive ints that read 0 when
 * unset, while the other numeric fields are Integer or Double and read null. getPiggyBankExt and
 * getPiggyBankList return the stored references themselves.
 */
package com.xy.intact.networds.responses;

import java.util.List;

public class PiggyBankResponse {

    private String code;
    private String desc;
    /**
     * ingot is an int at the top level, while PiggyBankExtDTO.currentIngot and targetIngot are
     * Integer, so the same kind of count may read 0 in one place and null in another.
     */
    private int ingot;
    private PiggyBankExtDTO piggyBankExt;
    /**
     * piggyBankList stays null until set, so check for null before iterating.
     */
    private List<PiggyBankListDTO> piggyBankList;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getIngot() {
        return ingot;
    }

    public PiggyBankExtDTO getPiggyBankExt() {
        return piggyBankExt;
    }

    public List<PiggyBankListDTO> getPiggyBankList() {
        return piggyBankList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIngot(int ingot) {
        this.ingot = ingot;
    }

    public void setPiggyBankExt(PiggyBankExtDTO piggyBankExt) {
        this.piggyBankExt = piggyBankExt;
    }

    public void setPiggyBankList(List<PiggyBankListDTO> piggyBankList) {
        this.piggyBankList = piggyBankList;
    }

    /**
     * Held by reference in piggyBankExt. Nothing here keeps currentIngot, targetIngot, rate and
     * num consistent with one another; each setter stores its value alone.
     */
    public static class PiggyBankExtDTO {

        private Integer adNum;
        private String code;
        private Integer cooldown;
        private Integer currentIngot;
        /**
         * isToday is the only primitive field in this class, so it reads 0 when unset while the
         * rest read null.
         */
        private int isToday;
        private Integer num;
        /**
         * rate is a Double and may be null; unboxing it into a double throws NullPointerException.
         */
        private Double rate;
        private Integer targetIngot;

        public Integer getAdNum() {
            return adNum;
        }

        public String getCode() {
            return code;
        }

        public Integer getCooldown() {
            return cooldown;
        }

        public Integer getCurrentIngot() {
            return currentIngot;
        }

        public int getIsToday() {
            return isToday;
        }

        public Integer getNum() {
            return num;
        }

        public Double getRate() {
            return rate;
        }

        public Integer getTargetIngot() {
            return targetIngot;
        }

        public void setAdNum(Integer adNum) {
            this.adNum = adNum;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCooldown(Integer cooldown) {
            this.cooldown = cooldown;
        }

        public void setCurrentIngot(Integer currentIngot) {
            this.currentIngot = currentIngot;
        }

        public void setIsToday(int isToday) {
            this.isToday = isToday;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public void setTargetIngot(Integer targetIngot) {
            this.targetIngot = targetIngot;
        }
    }

    /**
     * One row of piggyBankList. Every field is an Integer or a Double, so any of them can be null
     * and needs a check before unboxing.
     */
    public static class PiggyBankListDTO {

        private Double amount;
        /**
         * optionId is an Integer here, unlike the String optionId in BoxResponse.
         */
        private Integer optionId;
        private Integer status;
        /**
         * targetIngot appears both here and in PiggyBankExtDTO; the two are stored separately, and
         * nothing links them.
         */
        private Integer targetIngot;
        private Integer txNumber;

        public Double getAmount() {
            return amount;
        }

        public Integer getOptionId() {
            return optionId;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getTargetIngot() {
            return targetIngot;
        }

        public Integer getTxNumber() {
            return txNumber;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setOptionId(Integer optionId) {
            this.optionId = optionId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTargetIngot(Integer targetIngot) {
            this.targetIngot = targetIngot;
        }

        public void setTxNumber(Integer txNumber) {
            this.txNumber = txNumber;
        }
    }
}
