/*
 * Models a two-level sport category tree. The outer list holds first-level types, each first-level
 * type holds its own list of second-level types, and each second-level type repeats its parent's
 * id. All three classes are Serializable, and the inner list starts as an ArrayList, so a tree
 * built with these constructors can be written with Java serialization as a whole. Second-level
 * entries also carry a client-side selected flag.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VenuesSportType  implements Serializable {


    /**
     * Despite the field's name, it holds FirstSportType entries. Unlike secondSportsList it has no
     * default value, so it stays null until setSptVenuePicList is called.
     */
    private List<FirstSportType> sptVenuePicList;

    public List<FirstSportType> getSptVenuePicList() {
        return sptVenuePicList;
    }

    public void setSptVenuePicList(List<FirstSportType> sptVenuePicList) {
        this.sptVenuePicList = sptVenuePicList;
    }

    public static class FirstSportType implements Serializable {
        /**
         * firstSportTypeName : 球类运动1
         * firstSportTypeId : SP181011180927000001
         */

        private String firstSportTypeName;
        private String firstSportTypeId;
        private List<SecondSportType> secondSportsList;

        /**
         * A FirstSportType built with this constructor starts with an empty ArrayList, so
         * getSecondSportsList().add(...) works without a null check. setSecondSportsList replaces
         * that reference and accepts null, after which add would throw.
         */
        public FirstSportType(){
            secondSportsList = new ArrayList<>();
        }

        public String getFirstSportTypeId() {
            return firstSportTypeId;
        }

        public void setFirstSportTypeId(String firstSportTypeId) {
            this.firstSportTypeId = firstSportTypeId;
        }

        public String getFirstSportTypeName() {
            return firstSportTypeName;
        }

        public void setFirstSportTypeName(String firstSportTypeName) {
            this.firstSportTypeName = firstSportTypeName;
        }

        public List<SecondSportType> getSecondSportsList() {
            return secondSportsList;
        }

        public void setSecondSportsList(List<SecondSportType> secondSportsList) {
            this.secondSportsList = secondSportsList;
        }
    }

    public static class SecondSportType implements Serializable{
        /**
         * secondSportTypeName : 足球
         * secondSportTypeId : SP181011180935000001
         * firstSportTypeId : SP181011180927000001
         * secondSportTypePic : /files/venues/20181011101038504639.png
         */

        private boolean is_selected;//该条目是否被选中
        /**
         * The is_selected flag above is a primitive that starts false and is not in the sample, so
         * it holds selection state kept on the client. Its accessors are getIs_selected and
         * setIs_selected.
         */
        private String secondSportTypeName;
        private String secondSportTypeId;
        /**
         * This duplicates the parent's firstSportTypeId. No code here checks that a
         * SecondSportType is placed under the FirstSportType with the same id.
         */
        private String firstSportTypeId;
        /**
         * In the sample this is a path beginning with "/" that has no scheme or host.
         */
        private String secondSportTypePic;

        public String getFirstSportTypeId() {
            return firstSportTypeId;
        }

        public void setFirstSportTypeId(String firstSportTypeId) {
            this.firstSportTypeId = firstSportTypeId;
        }

        public boolean getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }

        public String getSecondSportTypeId() {
            return secondSportTypeId;
        }

        public void setSecondSportTypeId(String secondSportTypeId) {
            this.secondSportTypeId = secondSportTypeId;
        }

        public String getSecondSportTypeName() {
            return secondSportTypeName;
        }

        public void setSecondSportTypeName(String secondSportTypeName) {
            this.secondSportTypeName = secondSportTypeName;
        }

        public String getSecondSportTypePic() {
            return secondSportTypePic;
        }

        public void setSecondSportTypePic(String secondSportTypePic) {
            this.secondSportTypePic = secondSportTypePic;
        }
    }
}
