/*
 * Groups a list of withdrawal options with one descriptive string, and each option is a
 * WithdrawListDTO. The outer and nested classes only store and return values, and unlike the two
 * round responses this class is not Serializable.
 */
package com.xy.intact.networds.responses;

import java.util.List;

public class WithDrawResponse {


    private List<WithdrawListDTO> withdrawConfList;
    private String withdrawDesc;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it change this
     * object's list too; it is null until set.
     */
    public List<WithdrawListDTO> getWithdrawConfList() {
        return withdrawConfList;
    }

    public String getWithdrawDesc() {
        return withdrawDesc;
    }

    public void setWithdrawConfList(List<WithdrawListDTO> withdrawConfList) {
        this.withdrawConfList = withdrawConfList;
    }

    public void setWithdrawDesc(String withdrawDesc) {
        this.withdrawDesc = withdrawDesc;
    }

    /**
     * Being a static nested class, it can be created without an enclosing WithDrawResponse
     * instance.
     */
    public static class WithdrawListDTO {

        /**
         * id and desc are declared as Object, so their runtime type depends on what was set and
         * callers must check it before casting.
         */
        private Object id;
        private Integer txNumber;
        private Integer optionId;
        private Integer signDay;
        private Object desc;
        /**
         * amount is a boxed Double, so it can be null and needs a check before arithmetic.
         */
        private Double amount;
        private Integer isOpen;
        private Integer txConfNumber;
        private Integer currentSignDay;

        public Object getId() {
            return id;
        }

        public Integer getTxNumber() {
            return txNumber;
        }

        public Integer getOptionId() {
            return optionId;
        }

        public Integer getSignDay() {
            return signDay;
        }

        public Object getDesc() {
            return desc;
        }

        public Double getAmount() {
            return amount;
        }

        public Integer getIsOpen() {
            return isOpen;
        }

        public Integer getTxConfNumber() {
            return txConfNumber;
        }

        public Integer getCurrentSignDay() {
            return currentSignDay;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setTxNumber(Integer txNumber) {
            this.txNumber = txNumber;
        }

        public void setOptionId(Integer optionId) {
            this.optionId = optionId;
        }

        public void setSignDay(Integer signDay) {
            this.signDay = signDay;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setIsOpen(Integer isOpen) {
            this.isOpen = isOpen;
        }

        public void setTxConfNumber(Integer txConfNumber) {
            this.txConfNumber = txConfNumber;
        }

        public void setCurrentSignDay(Integer currentSignDay) {
            this.currentSignDay = currentSignDay;
        }
    }
}
