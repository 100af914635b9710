/*
 * Integer codes for fire-protection subsystem and device categories, kept as public static final
 * int constants: fire-fighting systems use 1–11, water-supply, air and smoke variants use 112–123,
 * IoT detectors use 1000–1002, and others use 401–502, 1101 and 2000. Every value is distinct, so
 * a code read from data matches at most one constant.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.util;

/**
 * Only constants and no instance state. Callers compare raw ints against these fields, and the
 * declaration order does not follow the numeric order (3 comes after 4).
 */
public class SystemType {
    // 消防给水系统
    public static final int FireWaterSupply=1;
    // 消火栓系统
    public static final int FireHydrant =2;
    // 水喷雾灭火系统
    public static final int  WaterSprayFireExtinguishing=4;



    // 自动喷水灭火系统
    public static final int  AutomaticSprinkler=3;
    // 气体灭火系统
    public static final int  GasFireExtinguishing=6;
    // 泡沫灭火系统
    public static final int  FoamFireFighting=7;
    // 干粉
    public static final int  DryPowderFireExtinguishing=8;
    // 防烟排烟系统
    public static final int  SmokeControl=9;
    // 应急照明和疏散指示系统
    public static final int  EmergencyLightingIndication=10;
    // 消防应急广播报警联动控制系统
    public static final int  FireAlarmLinkageControl=11;



    // 独立烟感
    public static final int  IndependentSmokeDetector=1000;
    // 可燃气体检测
    public static final int  CombustibleGasDetection=1001;
    // 用电监测
    public static final int  PowerConsumptionMonitoring=1002;


    // 视频监控
    public static final int  VideoSystem=2000;

    // 生产辅助
    public static final int  ProductionAssistance=401;
    // 火警广播
    public static final int  FireAlarm=501;
    // 消防水炮
    public static final int  FireWaterCannon=502;

    // 灭火器
    public static final int  FireExtinguisher=1101;

    // 消防给水
    public static final int IndoorFireHydrantWaterSupply = 112;
    /**
     * Outdoor hydrant water supply, next after indoor supply (112) in the 112–115 water-supply
     * run.
     */
    public static final int OutdoorFireHydrantWaterSupply = 113;
    /**
     * Spray water supply, 114 in the same run.
     */
    public static final int SprayWaterSupply = 114;
    /**
     * Large-space fire-fighting water supply closes the run at 115.
     */
    public static final int LargeSpaceFireFightingWaterSupply = 115;

    // 正压送风系统
    public static final int PositivePressureAirSupply = 122;

    // 机械排烟系统
    public static final int MechanicalSmokeExhaust = 123;

    // 水幕系统
    public static final int GlassSprayWaterSupply =121;

}
