package Enums;

/**
 * Source of the date: KALENDAR or DATABAZE.
 */
public enum EnumDatum { //zdroj z ktereho bude cerpan datum
     KALENDAR, DATABAZE
}
