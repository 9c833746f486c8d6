package Enums;

/**
 * Constant names must equal the sequence radio buttons' action commands, because startTalravan looks
 * them up with valueOf.
 */
public enum EnumSekvence { //moznosti zobrazovaci sekvence
     NAHODNE, UZIVATELSKY_VYBIRANE, POSTUPNE, SUDE_LICHE, LICHE_SUDE, NADEFINOVANA_SEKVENCE
}
