// Stand-in for the Chuanglan liveness SDK's CLLCParameter (com.chuanglan.cllc.modle): the settings of a
// liveness check (action sequence, output, difficulty, time limit, the person's name and id number).
package com.chuanglan.cllc.modle;

public class CLLCParameter {
    private int[] motionList;
    private String outputType;
    private String complexity;
    private int time;
    private String name;
    private String cardNo;
    private boolean hack;

    public void setMotionList(int[] motionList) {
        this.motionList = motionList;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setHack(boolean hack) {
        this.hack = hack;
    }
}
