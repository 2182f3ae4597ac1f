/*
 * Holds a run history summary: completed and team goal text, average speed, total mileage and
 * total time as strings, a total run count as an int, and the list of individual runs. The nested
 * RunHistoryRecordItem holds one run's speed, mileage, time, finish time and type, all as text.
 * Every member is a plain getter or setter.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class RunHistoryRecord {
    private String completedGoals;//Completed individual goals
    private String teamGoals;//Team goal completion
    private String averageSpeed;//Average speed
    private String totalMileage;// Total individual mileage (total team mileage)
    private String totalTime;// Total personal race time (total team race time)

    /**
     * The only primitive field. When never set it reads 0, while the String fields read null.
     */
    private int totalCount; //Total run count

    /**
     * totalCount is stored separately and is not derived from this list, so it can differ from the
     * list's size.
     */
    private List<RunHistoryRecordItem> myGrades;//History runs

    public String getCompletedGoals() {
        return completedGoals;
    }

    public void setCompletedGoals(String completedGoals) {
        this.completedGoals = completedGoals;
    }

    public String getTeamGoals() {
        return teamGoals;
    }

    public void setTeamGoals(String teamGoals) {
        this.teamGoals = teamGoals;
    }

    public List<RunHistoryRecordItem> getMyGrades() {
        return myGrades;
    }

    public void setMyGrades(List<RunHistoryRecordItem> myGrades) {
        this.myGrades = myGrades;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A single run history record
     */
    public static class RunHistoryRecordItem {
        /**
         * Each run's values are text as set. None is parsed, so units or formats inside the
         * strings pass through unchanged.
         */
        private String mySpeed; // My average speed
        private String myMileage; // Personal mileage
        private String myTime; // My use time
        private String finishTime; // finish time
        /**
         * Free text, with no fixed set of values enforced here.
         */
        private String runType; // run type

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getMyMileage() {
            return myMileage;
        }

        public void setMyMileage(String myMileage) {
            this.myMileage = myMileage;
        }

        public String getMySpeed() {
            return mySpeed;
        }

        public void setMySpeed(String mySpeed) {
            this.mySpeed = mySpeed;
        }

        public String getMyTime() {
            return myTime;
        }

        public void setMyTime(String myTime) {
            this.myTime = myTime;
        }

        public String getRunType() {
            return runType;
        }

        public void setRunType(String runType) {
            this.runType = runType;
        }
    }
}
