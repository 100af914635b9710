/*
 * Integer codes for the record status and history dataType that the beans' switches compare
 * against; the sequence skips 6, which getStatusColor matches as a bare literal.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.resultBean;

public class ReformState {


    public static final int REPORTING = 1;
    public static final int CONFIRM = 2;
    public static final int COCONFIRMOK = 3;
    public static final int REQUESTRESULT = 4;
    public static final int RESULTAPPLY = 5;
    public static final int RESTARTREFORM = 7;
    public static final int STARTREFORM = 8;
    public static final int OVERDUEREFORM = 9;
    public static final int COCONFIRMREFUSE = 30;
    public static final int CONFIRMREREFORM = 80;
}
