/*
 * Integer codes tagging which business area a file belongs to, with ALL as 0.
 */
package com.evvono.nd.xyfirecontrolapp.util;

public class FileBusinessType {
    /**
     * 整改文件类型：30
     * 巡检：60
     * 安全教育：40
     * 消防安全：80
     */

    public static int FIRESAFETY = 80;
    public static int INSPECT = 60;
    public static int REFORM = 30;
    public static int TRAIN = 40;
    public static int ALL = 0;

}
