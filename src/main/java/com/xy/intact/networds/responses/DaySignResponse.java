/*
 * Holds a summary with a list of SiginItemsDTO entries; both classes implement Serializable and
 * have only plain accessors. The outer object keeps isSign and signNum as ints, while each item
 * keeps isSign, receiveBean and currentBean as Integer, so the outer values read 0 when unset but
 * those item values read null. getSiginItems returns the stored list itself, so changes made
 * through it show up in this object.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;
import java.util.List;

public class DaySignResponse implements Serializable {

    private int isSign;
    private String ruleText;
    private int signNum;
    /**
     * siginItems stays null until setSiginItems is called, so check for null, not only for an
     * empty list, before iterating.
     */
    private List<SiginItemsDTO> siginItems;

    public int getIsSign() {
        return isSign;
    }

    public String getRuleText() {
        return ruleText;
    }

    public List<SiginItemsDTO> getSiginItems() {
        return siginItems;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public void setSiginItems(List<SiginItemsDTO> siginItems) {
        this.siginItems = siginItems;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    /**
     * Static nested, so it can be created without an outer DaySignResponse. It implements
     * Serializable, which a DaySignResponse being serialized needs for every item in siginItems.
     */
    public static class SiginItemsDTO implements Serializable {

        private int adMutileNum;
        private String code;
        /**
         * currentDay is stored as a plain String; nothing here parses it or checks its format.
         */
        private String currentDay;
        private int isDouble;
        private int isIngot;
        /**
         * isSign here is Integer, unlike the outer int isSign, so a missing value reads null and
         * unboxing it throws NullPointerException.
         */
        private Integer isSign;
        private Integer receiveBean;
        /**
         * receiveIngot is a primitive int and reads 0 when unset, while receiveBean above is
         * Integer and reads null.
         */
        private int receiveIngot;
        private Integer currentBean;

        public int getAdMutileNum() {
            return adMutileNum;
        }

        public String getCode() {
            return code;
        }

        public Integer getCurrentBean() {
            return currentBean;
        }

        public String getCurrentDay() {
            return currentDay;
        }

        public int getIsDouble() {
            return isDouble;
        }

        public int getIsIngot() {
            return isIngot;
        }

        public Integer getIsSign() {
            return isSign;
        }

        public Integer getReceiveBean() {
            return receiveBean;
        }

        public int getReceiveIngot() {
            return receiveIngot;
        }

        public void setAdMutileNum(int adMutileNum) {
            this.adMutileNum = adMutileNum;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCurrentBean(Integer currentBean) {
            this.currentBean = currentBean;
        }

        public void setCurrentDay(String currentDay) {
            this.currentDay = currentDay;
        }

        public void setIsDouble(int isDouble) {
            this.isDouble = isDouble;
        }

        public void setIsIngot(int isIngot) {
            this.isIngot = isIngot;
        }

        public void setIsSign(Integer isSign) {
            this.isSign = isSign;
        }

        public void setReceiveBean(Integer receiveBean) {
            this.receiveBean = receiveBean;
        }

        public void setReceiveIngot(int receiveIngot) {
            this.receiveIngot = receiveIngot;
        }
    }
}
