/*
 * Static helpers behind a four-target reaction test. They choose which target to light, mark it
 * with an icon, score each attempt when a target is pressed or time runs out, and keep the
 * attempt, settings and comparison tables filled. They also compute the shortest, longest and
 * average reaction, save a run to CSV and the database, and load a CSV back. The sequence
 * counters, the row buffer `data` with its `columnNames`, and the `vymazatTabulku` flag are shared
 * by all callers. `reset` must run before a new series so that target order and table contents
 * start over.
 */
package Talravan;

import Databaze.PripojeniDB;

import Enums.EnumDatum;
import Enums.EnumSekvence;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Every member is static, so the whole program shares one set of counters and one row buffer.
 */
public class PomocneMetody {
    /**
     * One-based number of the current attempt. `tabulkaPokusy` writes it into the first column,
     * and `vyhodnotitPokus` advances it only after that row exists.
     */
    public static int pocetSeslapnuti = 1;
    /**
     * Holds 1 to 5; a 5 left by the last increment wraps to 1 before it is used.
     */
    private static int pocitadloPostupne = 1;           //pomocná proměnná pro postupný výběr mety
    /**
     * Walks the cycle 2, 4, 1, 3 in the SUDE_LICHE mode.
     */
    private static int pocitadloSudych = 2;             //pomocná proměnná pro výběr sudé/liché mety
    /**
     * Walks the cycle 1, 3, 2, 4 in the LICHE_SUDE mode.
     */
    private static int pocitadloLichych = 1;            //pomocná proměnná pro výběr liché/sudé mety
    /**
     * Index into `Predvolby.poleNastaveniMet`; nothing here bounds it against the array length.
     */
    private static int pocitadloUzivNastavenaSekvence = 0;  //pomocná proměnná pro uživatelsky nadefinovanou sekvenci


    private static long[] poleCasu;
    private static int pocitadloPoleCasu = 0;

    /**
     * Rows shared by `tabulkaPokusy` (4 columns), `tabulkaPorovnaniVysledku` (4) and
     * `tabulkaNastaveni` (3). The copy loops assume the width of their own table, so
     * `vymazatTabulku` must be set before switching to another table.
     */
    private static Object data[][];
    private static String[] columnNames = new String[3];

    /**
     * When true, the next append starts from an empty row buffer and a fresh model. The append
     * methods clear it and `reset` sets it.
     */
    public static boolean vymazatTabulku = true;

    /**
     * Restores the starting values of the attempt number and the sequence counters, so each mode
     * restarts at its first target.
     */
    private static void  nulovaniHodnot(){
        pocetSeslapnuti = 1;
        pocitadloPostupne = 1;
        pocitadloSudych = 2;
        pocitadloLichych = 1;
        pocitadloUzivNastavenaSekvence = 0;
    }

    /**
     * KALENDAR gives the display form day.month.year hours:minutes:seconds. DATABAZE gives a
     * compact form with only an underscore between date and time, so it can go into file names.
     * Any other constant returns null.
     */
    public static String getDatum(EnumDatum volba){
        Calendar calendar = Calendar.getInstance();

        switch (volba){
            case KALENDAR:
                DateFormat formatData = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                return formatData.format(calendar.getTime());
            case DATABAZE:
                DateFormat formatDataDB = new SimpleDateFormat("yyyyMMdd_HHmmss");
                return formatDataDB.format(calendar.getTime());
            default:
                return null;
        }
    }

    /**
     * The timeout label counts down from `GuiHlavniOkno.timeout`, so elapsed time is the full
     * timeout minus what is left. For example, timeout 2000 with the label showing 1350 gives 650.
     * The label must hold an integer, or `parseLong` throws `NumberFormatException`.
     */
    public static long getCasSeslapnuti(){
        long ziskanyCas = Long.parseLong(GuiHlavniOkno.jLabelTimeout.getText());

        return GuiHlavniOkno.timeout - ziskanyCas;  //vraci čas reakce
    }

    /**
     * Post-increment returns the current value, then advances it, so the first call after a reset
     * returns 1.
     */
    public static int getPocetSeslapnuti(){
                    //vrácení aktuálního stavu
        return pocetSeslapnuti++;
                    //inkrementace proměnné o +1
    }

    
    
    /**
     * Reads the remaining count and returns one less without writing it back; a label of "10"
     * returns 9.
     */
    public static int getCilSeslapnuti(){
        int cilSeslapnuti = Integer.parseInt(GuiHlavniOkno.jLabelCilZbyvaHodnota.getText());    //načtení aktuálního stavu a uložení do proměnné
        cilSeslapnuti--;
        return cilSeslapnuti;
    }
    
    /**
     * Each mode picks a number 1 to 4 and calls the matching icon helper before returning it. A
     * number outside 1 to 4 sets no icon and returns 0.
     */
    public static int getVygenerovanaMeta(EnumSekvence volba){  //metoda pro označení vygenerované mety, vrací číslo mety pro pozdější porovnání
        int cislo;
        
        switch (volba){
            case NAHODNE:
        // `Math.random()` lies in [0,1), so times 4 plus 1 lies in [1,5). The int cast truncates
        // to 1 to 4, so the default branch below is not reached.
        cislo = (int) (Math.random()*4+1);
        // Only this mode writes `OknoProSportovce.vygenerovanaMeta`; the other modes only return
        // the number.
        OknoProSportovce.vygenerovanaMeta = cislo;
        
        switch(cislo){
            case 1:
                vygenerovanaMetaJedna();
                break;
            case 2:
                vygenerovanaMetaDva();
                break;
            case 3:
                vygenerovanaMetaTri();
                break;
            case 4:
                vygenerovanaMetaCtyri();
                break;
            default:
               return 0;
        }
        return cislo;
                   
    //----------------------------------------------------    
            case UZIVATELSKY_VYBIRANE:
                Object[] vyber = { "1", "2", "3", "4" };  
                // The dialog returns the index of the pressed button, 0 to 3, or -1 when it is
                // closed. Closing gives cislo 0, which falls to the default branch and returns 0
                // with no icon.
                int vyberMety = JOptionPane.showOptionDialog(null, "Vyberte metu",  "Výběr mety", JOptionPane.YES_NO_CANCEL_OPTION,  JOptionPane.PLAIN_MESSAGE,  null, vyber, vyber[0]);
                cislo = vyberMety + 1;
                
        switch(cislo){
            case 1:
                vygenerovanaMetaJedna();
                break;
            case 2:
                vygenerovanaMetaDva();
                break;
            case 3:
                vygenerovanaMetaTri();
                break;
            case 4:
                vygenerovanaMetaCtyri();
                break;
            default:
               return 0;
        }
        return cislo;
                
    //----------------------------------------------------    
            case POSTUPNE:  //pomocná proměnná "pocitadloPostupne" zde slouží pro vybírání met postupně
                int pom;
                // Wrapping happens before the switch, so calls yield 1, 2, 3, 4, 1, and so on.
                if(pocitadloPostupne > 4){
                    pocitadloPostupne = 1;
                }
                switch(pocitadloPostupne){  
                    case 1:
                        vygenerovanaMetaJedna();
                        break;
                    case 2:
                        vygenerovanaMetaDva();
                        break;
                    case 3:
                        vygenerovanaMetaTri();
                        break;
                    case 4:
                        vygenerovanaMetaCtyri();
                        break;
                    default:
                       return 0;
                }
                // The value is saved before the increment so that the returned number matches the
                // icon just shown.
                pom = pocitadloPostupne;
                pocitadloPostupne++;
                return pom;
                
    //----------------------------------------------------            
            case SUDE_LICHE:
                
                switch(pocitadloSudych){  
                    case 1:
                        vygenerovanaMetaJedna();
                        break;
                    case 2:
                        vygenerovanaMetaDva();
                        break;
                    case 3:
                        vygenerovanaMetaTri();
                        break;
                    case 4:
                        vygenerovanaMetaCtyri();
                        break;
                    default:
                       return 0;
                }
                pom = pocitadloSudych;
                                //vrací metu zobrazenou před změnou a nastaví proměnnou na další metu v pořadí
                    
                if(pocitadloSudych==2){
                    // Transitions are 2 to 4, 4 to 1 (4/4), 1 to 3 and 3 to 2, so the order
                    // repeats every four calls starting from 2.
                    pocitadloSudych += 2;
                }
                else if (pocitadloSudych==4){
                    pocitadloSudych = pocitadloSudych/4;
                }
                else if(pocitadloSudych==1){
                    pocitadloSudych += 2;
                }
                else if (pocitadloSudych==3){
                    pocitadloSudych--;
                }
                return pom;
                
    //----------------------------------------------------        
            case LICHE_SUDE:
                
                switch(pocitadloLichych){  
                    case 1:
                        vygenerovanaMetaJedna();
                        break;
                    case 2:
                        vygenerovanaMetaDva();
                        break;
                    case 3:
                        vygenerovanaMetaTri();
                        break;
                    case 4:
                        vygenerovanaMetaCtyri();
                        break;
                    default:
                       return 0;
                }
                                pom = pocitadloLichych;
                                //vrací metu zobrazenou před změnou a nastaví proměnnou na další metu v pořadí
                
                if(pocitadloLichych==1){  
                    // Transitions are 1 to 3, 3 to 2, 2 to 4 and 4 to 1, so the order repeats
                    // every four calls starting from 1.
                    pocitadloLichych += 2;
                }
                else if (pocitadloLichych==3){
                    pocitadloLichych--;
                }
                else if(pocitadloLichych==2){
                    pocitadloLichych += 2;
                }
                else if (pocitadloLichych==4){
                    pocitadloLichych = pocitadloLichych/4;
                }
                return pom;
                
                
                
                 
       case NADEFINOVANA_SEKVENCE:  //pomocná proměnná "pocitadloUzivNastavenaSekvence" zde slouží pro procházení nadefinované sekvence met
                // The index advances before the switch, so an entry outside 1 to 4 still uses up
                // its place. Asking for more targets than the array holds throws
                // `ArrayIndexOutOfBoundsException`.
                cislo = Predvolby.poleNastaveniMet[pocitadloUzivNastavenaSekvence];
                pocitadloUzivNastavenaSekvence++;
                        switch(cislo){
                        case 1:
                            vygenerovanaMetaJedna();
                            break;
                        case 2:
                            vygenerovanaMetaDva();
                            break;
                        case 3:
                            vygenerovanaMetaTri();
                            break;
                        case 4:
                            vygenerovanaMetaCtyri();
                            break;
                        default:
                        return 0;
                        }
                 return cislo;
                
        // Any mode constant not handled above returns 0 and sets no icon.
        default:
            return 0;
        }
    }

    /**
     * Each of the four icon helpers loads its ball image from a path relative to the working
     * directory. `vychoziNastaveniMet` removes the icons again.
     */
    private static void vygenerovanaMetaJedna(){    
        OknoProSportovce.jButtonMeta1.setIcon(new ImageIcon ("./data/obr/micekMeta1.png"));    
    }
    
    private static void vygenerovanaMetaDva(){     
        OknoProSportovce.jButtonMeta2.setIcon(new ImageIcon ("./data/obr/micekMeta2.png"));
    }
    
    private static void vygenerovanaMetaTri(){     
        OknoProSportovce.jButtonMeta3.setIcon(new ImageIcon ("./data/obr/micekMeta3.png"));
    }
    
    private static void vygenerovanaMetaCtyri(){      
        OknoProSportovce.jButtonMeta4.setIcon(new ImageIcon ("./data/obr/micekMeta4.png"));
    }     
    
    /**
     * `volba` is the pressed target and `vygenerovanaMeta` is the one shown.
     * `GuiHlavniOkno.dosahnutaMeta` separates a press from a timeout. A press is recorded as OK or
     * as a wrong target with its reaction time; a timeout is recorded with time 0. Then the
     * counters and targets are updated.
     */
    public static void vyhodnotitPokus(int volba, int vygenerovanaMeta){
        // The remaining count is read now and written back, one lower, after the row is added.
        int cilSeslapnuti = Integer.parseInt(GuiHlavniOkno.jLabelCilZbyvaHodnota.getText());    //načtení aktuálního stavu a uložení do proměnné  
        long casSeslapnuti = PomocneMetody.getCasSeslapnuti();

                            //Zjištění, zda byla meta dosažena včas, a pokud ano, zda byla sešlápnuta správná meta

        if(GuiHlavniOkno.dosahnutaMeta){
            if(vygenerovanaMeta==volba){
                PomocneMetody.tabulkaPokusy(volba, casSeslapnuti, "OK");
            } else{
                PomocneMetody.tabulkaPokusy(volba, casSeslapnuti, "Byla sešlápnuta špatná meta");
            }
        } else{
            // A timeout stores 0 as its time; `vyhodnoceniCasu` leaves it out by matching the
            // text, not the time.
            PomocneMetody.tabulkaPokusy(volba, 0, "Vypršel čas");
        }

        // `setModel` in `tabulkaPokusy` rebuilds the columns, so widths and renderers are applied
        // again after each row. The flag is already false here, so the new row is kept.
        PomocneMetody.rozmerTabulkyPokusy(GuiHlavniOkno.jTablePokusy, GuiHlavniOkno.sirka);
        // The new row showed the old number; the label gets that number and the field moves on.
        // For example, 3 puts 3 in the row and the label and leaves 4.
        GuiHlavniOkno.jLabelCilPocetHodnota.setText(Integer.toString(pocetSeslapnuti++));
        // Pre-decrement writes the lowered count, so "10" becomes "9".
        GuiHlavniOkno.jLabelCilZbyvaHodnota.setText(Integer.toString(--cilSeslapnuti));
        
        // Targets go back to gray with no icon, and `vybranaMeta` goes back to 0, before the next
        // attempt.
        vychoziNastaveniMet(); //Nastavení met zpět na výchozí stav

    }
    
    /**
     * Handles a pressed target: it ends the timer, scores the attempt, enables the start button
     * and disables the four targets until `aktivovaniMet` is called again.
     */
    public static void zpracovatZjistenouMetu(int meta){   //zpracování sešlápnuté mety
        // Must be set before vyhodnotitPokus, which reads it to tell a hit from a timeout.
        // Cancelling the timer first stops the countdown label from changing while the reaction
        // time is read from it.
        GuiHlavniOkno.dosahnutaMeta = true;
        GuiHlavniOkno.timerMety.cancel();  //po dosažení mety zastaví časovač
        
        vyhodnotitPokus(meta, OknoProSportovce.vygenerovanaMeta);
        
        OknoProSportovce.jButtonStartZavrit.setEnabled(true); //zpřístupní tlačítko pro další pokus
        deaktivovaniMet();

        
    }
    
    /**
     * With `vymazatTabulku` true, it puts in an empty four-column model. It then sets widths 60,
     * 60 and 100 and gives the last column the window width minus those and 36. A width of 500
     * gives 500-60-60-100-36 = 244, and widths of 256 or less give zero or less.
     */
    public static void rozmerTabulkyPokusy(JTable tabulka, int sirkaOkna){           //sirkaOkna ->poslední sloupec se přizpůsobí šířce okna
        
        if(vymazatTabulku){
                String[] sloupce = {"Pokus", "Meta", "Čas", ""};
        tabulka.setModel(new DefaultTableModel(sloupce, 0));    //nový prázdný model se sloupci
        }
        
        // With auto-resize off, the table uses the preferred widths as set instead of spreading
        // them to fit the viewport.
        tabulka.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
 
        int zbytek = 36; int sloupec1 = 60; int sloupec2 = 60; int sloupec3 = 100;
        int sloupec4 = sirkaOkna - sloupec1 - sloupec2 - sloupec3 - zbytek;
        
        tabulka.getColumnModel().getColumn(0).setPreferredWidth(sloupec1);
        tabulka.getColumnModel().getColumn(1).setPreferredWidth(sloupec2);

        tabulka.getColumnModel().getColumn(2).setPreferredWidth(sloupec3);
        tabulka.getColumnModel().getColumn(3).setPreferredWidth(sloupec4);     //poslední sloupec vyplní zbytek šířky okna

        // One centering renderer instance serves all four columns.
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(JLabel.CENTER);
        tabulka.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);  //vycentrování dat ve sloupcích
        tabulka.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tabulka.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tabulka.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
    }

    /**
     * Same layout as `rozmerTabulkyPokusy`, applied to the table passed in. The two are separate
     * copies, so a layout change must be made in both.
     */
    public static void rozmerTabulkyPorovnani(JTable tabulka, int sirkaOkna){           //sirkaOkna ->poslední sloupec se přizpůsobí šířce okna

        if(vymazatTabulku){
            String[] sloupce = {"Pokus", "Meta", "Čas", ""};
            tabulka.setModel(new DefaultTableModel(sloupce, 0));    //nový prázdný model se sloupci
        }

        tabulka.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        int zbytek = 36; int sloupec1 = 60; int sloupec2 = 60; int sloupec3 = 100;
        int sloupec4 = sirkaOkna - sloupec1 - sloupec2 - sloupec3 - zbytek;

        tabulka.getColumnModel().getColumn(0).setPreferredWidth(sloupec1);
        tabulka.getColumnModel().getColumn(1).setPreferredWidth(sloupec2);

        tabulka.getColumnModel().getColumn(2).setPreferredWidth(sloupec3);
        tabulka.getColumnModel().getColumn(3).setPreferredWidth(sloupec4);     //poslední sloupec vyplní zbytek šířky okna

        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(JLabel.CENTER);
        tabulka.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);  //vycentrování dat ve sloupcích
        tabulka.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tabulka.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tabulka.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
    }
    
    /**
     * Appends one attempt to the shared buffer and puts in a new model for the attempt table built
     * from it. The row holds attempt number, target, time in the timeout label's units and result
     * text.
     */
    public static void tabulkaPokusy(int meta, long casSeslapnuti, String text) {

        // The first append after a reset replaces the old rows and clears the flag, so later calls
        // add to this run.
        if(vymazatTabulku){
            columnNames = new String [] {"Pokus", "Meta","Čas",""};
            data = new Object[][] {};
            GuiHlavniOkno.jTablePokusy.setModel(new DefaultTableModel(data, columnNames));
            vymazatTabulku = false;
            }
        
        // Each append copies every earlier row, so n appends copy about n²/2 rows in total.
        Object[][] pom = new Object[data.length+1][4];
        
        //zkopíruje dosavadní řádky do pole o jeden řádek většího a nový řádek přidá na konec
        for(int i=0;i<data.length;i++){
            for(int j=0;j<4;j++){
                pom[i][j] = data[i][j];
            }
        }
        // The number matches the count label only because `vyhodnotitPokus` advances
        // `pocetSeslapnuti` after this call.
        pom[data.length][0] = pocetSeslapnuti;
        pom[data.length][1] = meta;
        pom[data.length][2] = casSeslapnuti;
        pom[data.length][3] = text;
        data = pom;
        
        GuiHlavniOkno.jTablePokusy.setModel(new DefaultTableModel(data, columnNames));
    }

    /**
     * Adds a settings row with only the attempt number filled. Target and timeout stay null for
     * the user to enter, and `vytvoreniUzivSekvence` parses them later.
     */
    public static void tabulkaNastaveni(int pokus) {
        
        if(vymazatTabulku){
            columnNames = new String [] {"Pokus", "Meta (1-4)","Timeout (ms)"};
            data = new Object[][] {};
            Predvolby.jTableUzivSekvence.setModel(new DefaultTableModel(data, columnNames));
            vymazatTabulku = false;
            }
        
        // Rows here are three wide, matching the settings columns.
        Object[][] pom = new Object[data.length+1][3];
        
        //zkopíruje dosavadní řádky do pole o jeden řádek většího a nový řádek přidá na konec
        for(int i=0;i<data.length;i++){
            for(int j=0;j<3;j++){
                pom[i][j] = data[i][j];
            }
        }
        pom[data.length][0] = pokus;
        data = pom;
     
        
        Predvolby.jTableUzivSekvence.setModel(new DefaultTableModel(data, columnNames));
    }

    /**
     * Same append pattern for the comparison table, but the attempt number comes from the caller.
     * `otevritVysledky` calls it once per CSV line.
     */
    public static void tabulkaPorovnaniVysledku(int pokus, int meta, long casSeslapnuti, String text) {
        
        if(vymazatTabulku){
            columnNames = new String [] {"Pokus", "Meta","Čas",""};
            data = new Object[][] {};
            PorovnaniVysledku.tabulka.setModel(new DefaultTableModel(data, columnNames));
            vymazatTabulku = false;
            }
        
        Object[][] pom = new Object[data.length+1][4];
        
        //zkopíruje dosavadní řádky do pole o jeden řádek většího a nový řádek přidá na konec
        for(int i=0;i<data.length;i++){
            for(int j=0;j<4;j++){
                pom[i][j] = data[i][j];
            }
        }
        pom[data.length][0] = pokus;
        pom[data.length][1] = meta;
        pom[data.length][2] = casSeslapnuti;
        pom[data.length][3] = text;
        data = pom;
     
        PorovnaniVysledku.tabulka.setModel(new DefaultTableModel(data, columnNames));
        }
    

    
    /**
     * Needs at least one row, since the last row's attempt number sets the array size. Attempts
     * must be numbered 1 to n in row order. The casts need an Integer in column 0, a Long in
     * column 2 and a String in column 3, as `tabulkaPokusy` stores them.
     */
    public static void vyhodnoceniCasu(){   //vyhodnotí časy z tabulky pokusů a zapíše je do labelů
        
        int pocetPokusu = (int) GuiHlavniOkno.jTablePokusy.getValueAt(GuiHlavniOkno.jTablePokusy.getRowCount() - 1, 0);    //číslo pokusu z posledního řádku tabulky pokusů
        long[] poleCasu = new long[pocetPokusu];
        String[] poleVypisu = new String[pocetPokusu];
        boolean[] polePlatnosti = new boolean[pocetPokusu];    //platnost v ohledu zda proběhl platný pokus
        
        for(int i = 0; i < poleCasu.length; i++){
            poleCasu[i] = ((long) GuiHlavniOkno.jTablePokusy.getValueAt(i, 2));
            poleVypisu[i] = ((String) GuiHlavniOkno.jTablePokusy.getValueAt(i, 3));
            // A row is valid unless its text exactly matches one of the two failure texts written
            // in vyhodnotitPokus. Changing either text there without changing it here makes failed
            // attempts count.
            if (poleVypisu[i].compareTo("Vypršel čas")== 0 | poleVypisu[i].compareTo("Byla sešlápnuta špatná meta") == 0 ){
                polePlatnosti[i] = false;
            }
            else {polePlatnosti[i] = true;}
        }
        
            //Nejkratší reakce:
        
        long min = poleCasu[0];
        // The start value `poleCasu[0]` may belong to a failed row, so the flag makes the first
        // valid row replace it. With no valid rows, `poleCasu[0]` is shown.
        boolean nalezenoMin = false;
        
        for(int i = 0; i < poleCasu.length; i++){
            if(polePlatnosti[i] == true){       //počítají se jen platné pokusy se správně sešlápnutou metou
                // Example: OK 300, timeout 0, OK 450, wrong 500 give shortest 300 and longest 450
                // from the two valid rows.
                if(!nalezenoMin || poleCasu[i] < min){
                    min = poleCasu[i];
                    nalezenoMin = true;
                }
            }
        }
        
        Vyhodnoceni.jLabelNejkratsiReakce.setText("Nejkratší reakce: " + String.valueOf(min));

            //Nejdelší reakce:

        long max = poleCasu[0];
        // Same start rule as for the minimum, so a failed first row cannot become the maximum.
        boolean nalezenoMax = false;

        for(int i = 0; i < poleCasu.length; i++){
            if(polePlatnosti[i] == true){       //počítají se jen platné pokusy se správně sešlápnutou metou
                if(!nalezenoMax || poleCasu[i] > max){
                    max = poleCasu[i];
                    nalezenoMax = true;
                }
            }
        }

        Vyhodnoceni.jLabelNejdelsiReakce.setText("Nejdelší reakce: " + String.valueOf(max));

            //Průměrná reakční doba:

        long prumerCelkem = 0;
        int pocetPlatnych = 0;
        
        for(int i = 0; i < poleCasu.length; i++){
            if(polePlatnosti[i] == true){  
                prumerCelkem += poleCasu[i];
                pocetPlatnych++;
            }
        }
        // If every attempt failed, division is skipped to avoid `ArithmeticException`, and the
        // label shows 0.
        if(pocetPlatnych > 0){
            // Integer division truncates: 300 and 451 give 751/2 = 375.
            prumerCelkem = prumerCelkem/pocetPlatnych;
        }
        
        Vyhodnoceni.jLabelPrumernaReakcniDoba.setText("Průměrná reakční doba: " + String.valueOf(prumerCelkem));
    }

    
    /**
     * Rows must hold integers in the target and timeout columns; a null cell becomes the text
     * "null" and fails to parse. Targets are not range-checked here, so a value outside 1 to 4
     * makes `getVygenerovanaMeta` return 0 for that attempt.
     */
    public static void vytvoreniUzivSekvence(){     //převede tabulku předvoleb na pole met a timeoutů; text, který není číslo, hodí NumberFormatException
        int pocetPokusu = Predvolby.jTableUzivSekvence.getRowCount();
        long[] poleZadanehoCasu = new long[pocetPokusu];
        int[] poleZadanychMet = new int[pocetPokusu];

        for(int i = 0; i < poleZadanehoCasu.length; i++){
            poleZadanychMet[i] = Integer.parseInt(String.valueOf(Predvolby.jTableUzivSekvence.getValueAt(i, 1)).trim());
            poleZadanehoCasu[i] = Long.parseLong(String.valueOf(Predvolby.jTableUzivSekvence.getValueAt(i, 2)).trim());
            System.out.println("hodnoty z tabulky: "  +  poleZadanychMet[i] + " " + poleZadanehoCasu[i]);
        }
        
        // Both arrays are assigned only after every row parses, so a failing row leaves the
        // previous sequence in place. Same index means same attempt.
        Predvolby.poleNastaveniMet = poleZadanychMet;
        Predvolby.poleNastaveniCasu = poleZadanehoCasu;
    }
    
    /**
     * Enables all four target buttons; `deaktivovaniMet` below disables them.
     */
    public static void aktivovaniMet(){
        OknoProSportovce.jButtonMeta1.setEnabled(true);
        OknoProSportovce.jButtonMeta2.setEnabled(true);
        OknoProSportovce.jButtonMeta3.setEnabled(true);
        OknoProSportovce.jButtonMeta4.setEnabled(true);
    }
    
    public static void deaktivovaniMet(){
        OknoProSportovce.jButtonMeta1.setEnabled(false);
        OknoProSportovce.jButtonMeta2.setEnabled(false);
        OknoProSportovce.jButtonMeta3.setEnabled(false);
        OknoProSportovce.jButtonMeta4.setEnabled(false);
    }
    
    /**
     * Restores all four targets to gray with black text and no icon, and clears the selected
     * target.
     */
    public static void vychoziNastaveniMet(){

        OknoProSportovce.jButtonMeta1.setBackground(Color.GRAY);
        OknoProSportovce.jButtonMeta1.setForeground(Color.black);
        OknoProSportovce.jButtonMeta2.setBackground(Color.GRAY);
        OknoProSportovce.jButtonMeta2.setForeground(Color.black);
        OknoProSportovce.jButtonMeta3.setBackground(Color.GRAY);
        OknoProSportovce.jButtonMeta3.setForeground(Color.black);
        OknoProSportovce.jButtonMeta4.setBackground(Color.GRAY);
        OknoProSportovce.jButtonMeta4.setForeground(Color.black);

        OknoProSportovce.jButtonMeta1.setIcon(null);
        OknoProSportovce.jButtonMeta2.setIcon(null);
        OknoProSportovce.jButtonMeta3.setIcon(null);
        OknoProSportovce.jButtonMeta4.setIcon(null);

        GuiHlavniOkno.vybranaMeta = 0;
    }

    /**
     * Puts the labels back to their starting state: total time, full timeout, count 0 and
     * remaining equal to `pocetPokusu`. It arms a new table and zeroes the counters in
     * `OknoProSportovce` and in this class.
     */
    public static void reset(){ //nastavování výchozích hodnot
        GuiHlavniOkno.jLabelCelkovyCas.setText("00:00:000");
        GuiHlavniOkno.jLabelTimeout.setText(String.valueOf(GuiHlavniOkno.timeout));
        GuiHlavniOkno.jLabelCilPocetHodnota.setText("0");
        GuiHlavniOkno.jLabelCilZbyvaHodnota.setText(String.valueOf(GuiHlavniOkno.pocetPokusu));
        vymazatTabulku = true;
        OknoProSportovce.pomCelkovyCas = 0;
        OknoProSportovce.pocitadloProUzivatelskyTimeout = 0;
        nulovaniHodnot();
    }

    /**
     * Reads the first `GuiHlavniOkno.pocetPokusu` rows of the attempt table, so the table must
     * hold at least that many rows or `getValueAt` throws.
     */
    public static void ulozitVysledek(){    //uloží výsledek měření do csv a do databáze
        // Only an exactly empty field is rejected; text made only of spaces counts as filled.
        if (GuiHlavniOkno.jTextFieldSportovecNetID.getText().compareTo("") == 0){   //prázdná kolonka, sportovec nezadán
            JOptionPane.showMessageDialog(null, "Není zadán sportovec.");
        }
        else {
            String netID = GuiHlavniOkno.jTextFieldSportovecNetID.getText();    //vytažení hodnoty NetID
            String celkovyCas = GuiHlavniOkno.jLabelCelkovyCas.getText();
            int pocetPokusu = GuiHlavniOkno.pocetPokusu;

            long[] poleCasu = new long[pocetPokusu];

            int[] poleMet = new int[pocetPokusu];
            String[] poleTextu = new String[pocetPokusu];

            for(int i = 0; i < poleCasu.length; i++){
                poleCasu[i] = ((long) GuiHlavniOkno.jTablePokusy.getValueAt(i, 2));
                poleMet[i] = ((int) GuiHlavniOkno.jTablePokusy.getValueAt(i, 1));
                poleTextu[i] = ((String) GuiHlavniOkno.jTablePokusy.getValueAt(i, 3));
            }

            // `mkdirs` creates the folder and any missing parents; its result is not checked.
            new File("./vysledky/" + netID).mkdirs(); //tvoření dané cesty
            // The name uses a timestamp with one-second resolution, and the stream is opened in
            // append mode. Two saves in the same second write into one file.
            File file = new File("./vysledky/" + netID + "/BP_talravan_" + netID + "_" + pocetPokusu + "_" + getDatum(EnumDatum.DATABAZE) + ".csv");

            // WINDOWS-1250 matches the encoding `otevritVysledky` reads with, so Czech letters in
            // the texts survive the round trip.
            try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "WINDOWS-1250"))) {
                
                // Layout is a header line, then the total time, then one line per attempt as
                // number;target;time;text, which `otevritVysledky` expects in that order.
                bw.write("Pokus;Meta;Čas");
                bw.newLine();
                bw.write(GuiHlavniOkno.jLabelCelkovyCas.getText());
                bw.newLine();
                
                for(int i = 0; i <= poleCasu.length-1 ; i++){

                    // The attempt number is rebuilt as i+1 rather than read from the table.
                    bw.write((i+1) + ";" + String.valueOf(poleMet[i]) + ";" + String.valueOf(poleCasu[i]) + ";" + poleTextu[i]);
                    bw.newLine();
                }
            }
            catch (IOException e){
                // A CSV failure only shows a message; the database save below still runs.
                JOptionPane.showMessageDialog(null, "Chyba při ukládání do csv.");
            }
            
            PripojeniDB pripojeniDB = new PripojeniDB();
            // Stores the result row, then asks the database to update the athlete's best time.
            pripojeniDB.ulozitVysledek(netID, pocetPokusu, celkovyCas);
            pripojeniDB.aktualizovatNejlepsiCas(netID);

            JOptionPane.showMessageDialog(null, "Čas uložen pro sportovce \"" + netID + "\".");
        }
    }

    /**
     * Parses the layout written by `ulozitVysledek`. It skips the header, takes the total time
     * from the second line and appends each later line through `tabulkaPorovnaniVysledku`.
     * `vymazatTabulku` should be true first so the table starts fresh. It returns "" for an empty
     * file or one that cannot be opened.
     */
    public static String otevritVysledky(String soubor){        //načte výsledky ze souboru do tabulky porovnání a vrátí celkový čas měření
        
        String celkovyCasTalravan = "";
        
        BufferedReader br = null;
        String line = "";
        String csvSplitBy = ";";
        
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(soubor), "WINDOWS-1250"));   //ošetřuje čtení diakritiky
            int lineNumber = 0;
            while ((line = br.readLine()) != null) {
                
                // Only the states 0 (header), 1 (total time) and higher (attempt lines) matter.
                if(lineNumber  == 0){
                    lineNumber++;
                }
                
                else {
                    // středník jako oddělovač
                    String[] parseData = line.split(csvSplitBy);
                              
                    if(lineNumber == 1){
                    // The total-time line holds no semicolon, so the whole line is field 0.
                    celkovyCasTalravan = parseData[0];
                    System.out.println("celkovyCasZeSouboru: " + celkovyCasTalravan);

                    lineNumber++;
                    }
                    else{
                        lineNumber++;
                        // Each attempt line needs four fields with numbers in the first three.
                        // Fewer fields throw `ArrayIndexOutOfBoundsException` and bad numbers
                        // throw `NumberFormatException`; neither is caught here.
                        tabulkaPorovnaniVysledku(Integer.parseInt(parseData[0]), Integer.parseInt(parseData[1]), Long.parseLong(parseData[2]), parseData[3]);
                    
                    }
            }
            }
            br.close();
        } catch (UnsupportedEncodingException | FileNotFoundException ex) {
            // Encoding and missing-file errors show the same message as other read errors, and
            // whatever total time was read so far is returned.
            JOptionPane.showMessageDialog(null, "Chyba při otevírání souboru.");
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Chyba při otevírání souboru.");
        }
        
        return celkovyCasTalravan;
    }
}
