/*
 * Models a response envelope made of an integer status code, a message string and a list of
 * DataBean records. Each record holds only String fields, and each field has a getter and setter
 * that store or return it with no checks or conversion.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

public class HotRecomBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, and getData hands back the stored list reference itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so records can be created on their own without an enclosing HotRecomBean instance.
     */
    public static class DataBean {

        /**
         * Field names start with a capital letter, while the accessors add the same name after
         * get/set, so getContId reads ContId.
         */
        private String ContId;
        private String CatId;
        private String Thumb1;
        private String Thumb2;
        private String Title;
        /**
         * Times are kept as raw strings; nothing here parses or checks their format.
         */
        private String CreatedTime;
        private String ParentId;
        private String Name;
        private String EnName;
        private String Content;
        private String CatUrl;
        private String Url;
        private String Addtime;
        /**
         * Pic is a separate field from the thumbnail fields and is set independently.
         */
        private String Pic;
        /**
         * Lowercase thumb is a distinct field from Thumb1 and Thumb2, so setting one leaves the
         * other two unchanged.
         */
        private String thumb;

        public String getContId() {
            return ContId;
        }

        public void setContId(String ContId) {
            this.ContId = ContId;
        }

        public String getCatId() {
            return CatId;
        }

        public void setCatId(String CatId) {
            this.CatId = CatId;
        }

        public String getThumb1() {
            return Thumb1;
        }

        public void setThumb1(String Thumb1) {
            this.Thumb1 = Thumb1;
        }

        public String getThumb2() {
            return Thumb2;
        }

        public void setThumb2(String Thumb2) {
            this.Thumb2 = Thumb2;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getEnName() {
            return EnName;
        }

        public void setEnName(String EnName) {
            this.EnName = EnName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCatUrl() {
            return CatUrl;
        }

        public void setCatUrl(String CatUrl) {
            this.CatUrl = CatUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
