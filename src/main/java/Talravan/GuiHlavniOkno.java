/*
 * Builds and drives the main window for timing an athlete's reactions. It shows the current date,
 * the total time, a countdown per attempt and the attempts left, and it offers NetID lookup,
 * controls and menus. OK searches the database and enables Start; Start rechecks the NetID through
 * this window's own JDBC connection and opens OknoProSportovce. During a measurement the public
 * static runnables refresh the total time, poll the target reported by PripojeniSerialPort and
 * count down each attempt. The countdown hands timed-out attempts to
 * PomocneMetody.vyhodnotitPokus, starts the next attempt through OknoProSportovce.startTalravan
 * and ends the measurement when none remain. State is shared with PomocneMetody and
 * OknoProSportovce through public static fields and components.
 */
package Talravan;

import Databaze.PripojeniDB;

import Enums.EnumDatum;

import SeriovaKomunikace.GuiSerialPort;
import SeriovaKomunikace.PripojeniSerialPort;

import Obnetor.PridejSportovce;
import Obnetor.Obnetor_2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class GuiHlavniOkno extends JFrame
{
    /**
     * Schedules with delay 0 and period 1, so it repeats every millisecond from construction on,
     * and this class never cancels it. java.util.Timer runs its tasks on its own background
     * thread, not on the Swing event thread.
     */
    private Timer timerDatum = new Timer();
    
    /**
     * Shared by runnableCelkovyCas, which wraps an elapsed millisecond count in a Date. With a
     * whole-hour UTC offset, 75,250 ms prints as 01:15:250.
     */
    private static final SimpleDateFormat timerFormat = new SimpleDateFormat("mm:ss:SSS");
    private static final SimpleDateFormat timerTimeoutFormat = new SimpleDateFormat("s.SSS");
    
    /**
     * Frame width, read once in the constructor after pack(). Later resizes pass getWidth()
     * straight to rozmerTabulkyPokusy and leave this value unchanged.
     */
    public static int sirka;
   
    /**
     * The start and end fields hold System.nanoTime readings, which mean something only as
     * differences. timeout is the length of one attempt in milliseconds (5000 ms). This class only
     * reads celkovyCasStart and startTime, so each must hold a nanoTime reading taken when the
     * total time or the attempt begins.
     */
    public static long celkovyCasStart = 0, celkovyCasKonec = 0, startTime = 0, endTime = 0, timeout = 5000;
    
    /**
     * Each of these timers is cancelled by runnableTimeout, and the first two also by Reset. A
     * cancelled java.util.Timer accepts no new tasks, so whatever restarts a count must first
     * store a new Timer here.
     */
    public static Timer timerCelkovyCas;
    public static Timer timerTimeout;
    public static Timer timerMety;
    
    /**
     * Read by runnableTimeout once an attempt's countdown has gone below zero. True leads to the
     * branch that restores the targets and starts the next attempt; false leads to the branch that
     * evaluates the attempt with 0. This class never writes it.
     */
    public static boolean dosahnutaMeta = false;
    /**
     * A copy of PripojeniSerialPort.vybranaMeta, taken on each run of runnableZjistovaniMety. Only
     * the values 1 to 4 lead to any action.
     */
    public static int vybranaMeta;
     
    /**
     * Read once, in the constructor, to fill the remaining-attempts label. Changing it later has
     * no effect on a window that is already built.
     */
    public static int pocetPokusu = 5;
    
    /**
     * The NetID captured when OK is pressed. Start queries with this value rather than the field's
     * current text, so editing the field after OK changes only Start's emptiness check.
     */
    private String netID;
    
    /**
     * Opened once in the constructor and reused by every Start lookup; this class never closes it.
     */
    private Connection conn; 
    
    /**
     * initComponents must run first, because the width, labels and table used below all belong to
     * components that it creates.
     */
    public GuiHlavniOkno(GuiSerialPort pripoj) throws SQLException 
    {
        initComponents();

        sirka = getWidth();
        PomocneMetody.rozmerTabulkyPokusy(jTablePokusy, sirka);
        
        /*
        * Počítadlo aktuálního datumu
        */
        timerDatum.schedule(new TimerTask() 
        {
            @Override
            public void run() 
            {
                // Delegates to runnableAktualniDatum, so the date label is rewritten on every 1 ms
                // tick from the timer's thread.
                runnableAktualniDatum.run();
            }
        }, 0, 1);
        
        // Replaces the placeholder TIMEOUT with the attempt length, 5000, before any countdown
        // runs.
        jLabelTimeout.setText(String.valueOf(timeout));
        
        /*
         * Nastavení zbývajícího počtu pokusů
         */
        jLabelCilZbyvaHodnota.setText(String.valueOf(pocetPokusu));
        
        // PripojeniDB.cestaDB serves as the JDBC URL. If the connection cannot be opened, the
        // SQLException leaves the constructor.
        conn = DriverManager.getConnection(PripojeniDB.cestaDB);
    }
    
    /**
     * An instance runnable, unlike the others, because jLabelDatum is an instance field.
     */
    Runnable runnableAktualniDatum = new Runnable() 
    {
        public void run() 
        {
            // The prefix is joined to the text from PomocneMetody.getDatum with EnumDatum.KALENDAR
            // on every tick.
            jLabelDatum.setText("Dnes je: " + PomocneMetody.getDatum(EnumDatum.KALENDAR));
        }
    };
    
    /**
    * Aktualizuje zobrazení celkového času od začátku měření.
    */
    public static Runnable runnableCelkovyCas = new Runnable() 
    {
        public void run() 
        {
            // Overwritten on each run, so after the timer stops it holds the reading from the last
            // update.
            celkovyCasKonec = System.nanoTime();
            // Dividing the nanosecond difference by 1,000,000 gives milliseconds. For example,
            // 3,500,000,000 ns becomes 3,500 ms and is shown as 00:03:500.
            jLabelCelkovyCas.setText(timerFormat.format(new Date((celkovyCasKonec - celkovyCasStart) / 1000000)));
        }
    };
    
    /**
    * Zjišťuje zasaženou metu ze sériové komunikace.
    */
    public static Runnable runnableZjistovaniMety = new Runnable() 
    {
        public void run() 
        {
            // The serial field is copied once per run, so every comparison below sees the same
            // value even if the serial side changes it meanwhile.
            vybranaMeta = PripojeniSerialPort.vybranaMeta;
            
            // Each value from 1 to 4 is passed on unchanged to zpracovatZjistenouMetu. Any other
            // value, such as 0, makes the run do nothing.
            if (vybranaMeta == 1) 
            {
                PomocneMetody.zpracovatZjistenouMetu(1);
            }
            else if (vybranaMeta == 2) 
            {
                PomocneMetody.zpracovatZjistenouMetu(2);
            }
            else if (vybranaMeta == 3) 
            {
                PomocneMetody.zpracovatZjistenouMetu(3);
            }
            else if (vybranaMeta == 4) 
            {
                PomocneMetody.zpracovatZjistenouMetu(4);
            }
        }
    };
    
    /**
    * Odpočítává timeout. Po vyčerpání pokusů ukončí měření,
    * jinak po vypršení timeoutu spustí další pokus.
    */
    public static Runnable runnableTimeout = new Runnable() 
    {
        // Each run does exactly one of three things: ends the measurement when no attempts remain,
        // refreshes the countdown, or closes the current attempt and starts the next, if one remains.
        public void run() 
        {
            // Nezbývá žádný pokus
            if (Integer.parseInt(jLabelCilZbyvaHodnota.getText()) == 0) 
            {
                /**
                * Konec měření.
                */
                timerCelkovyCas.cancel();
                // Cancelling the timer that runs this very task lets the current run finish, so
                // the steps below still execute, but no later run is scheduled.
                timerTimeout.cancel();

                jLabelTimeout.setText("0");

                // Reset is private and this is the only place that enables it. That guarantees
                // timerCelkovyCas and timerTimeout exist by the time Reset cancels them.
                jButtonUlozit.setEnabled(true);
                jButtonReset.setEnabled(true);

                /**
                * Zobrazí ovládání v okně sportovce.
                */
                OknoProSportovce.jPanelOvladani.setVisible(true);
                // This private menu item is enabled only here, so the evaluation can be opened
                // only after a measurement has finished.
                jMenuItemVyhodnoceni.setEnabled(true);

                /**
                * Deaktivace met
                */
                PomocneMetody.deaktivovaniMet();

                OknoProSportovce.jButtonStartZavrit.setEnabled(true);

                // The total-time timer was cancelled first, so the quoted text is the final time.
                // The dialog blocks this timer's thread until it is dismissed, but the timer has
                // no further runs.
                JOptionPane.showMessageDialog(null, "Měření dokončeno. Celkový čas je " + jLabelCelkovyCas.getText());
            }
            else 
            {
                endTime = System.nanoTime();
                // Remaining time is the attempt length minus the whole milliseconds elapsed since
                // startTime. With timeout 5000 and 3,200,999,999 ns elapsed, the division
                // truncates to 3,200 and cas is 1,800; after 5,001 ms cas is -1.
                long cas = timeout - ((endTime - startTime) / 1000000);                    
                
                // GUI Timeout
                if (cas >= 0) 
                {
                    // Zero is still shown as a countdown value. The attempt ends only on a later
                    // run, once cas is negative, so the branches below see only negative values.
                    jLabelTimeout.setText(String.valueOf(cas));
                }
                // Timeout vypršel a meta nebyla zasažena
                else if (cas <= 0 && !GuiHlavniOkno.dosahnutaMeta) 
                {
                    // Both timers for this attempt are stopped before startTalravan, so the old
                    // countdown and target polling do not run alongside the next attempt. After the
                    // last attempt the countdown keeps running, and its next run ends the measurement.
                    timerMety.cancel();
                    jLabelTimeout.setText("0");
                    
                    // The attempt is evaluated with 0 and OknoProSportovce.vygenerovanaMeta before
                    // the remaining count is read again. The check below therefore sees the label
                    // as it stands after vyhodnotitPokus.
                    PomocneMetody.vyhodnotitPokus(0, OknoProSportovce.vygenerovanaMeta);

                    if (Integer.parseInt(jLabelCilZbyvaHodnota.getText()) > 0) 
                    {
                        timerTimeout.cancel();
                        OknoProSportovce.startTalravan();
                    }
                }
                else 
                {                    
                    // Reached only when cas is negative and dosahnutaMeta is true. This branch
                    // restores the targets with vychoziNastaveniMet instead of evaluating the
                    // attempt, then starts the next one.
                    timerTimeout.cancel();
                    timerMety.cancel();

                    jLabelTimeout.setText("0");
                    
                    /**
                    * Výchozí nastavení met
                    */
                    PomocneMetody.vychoziNastaveniMet();

                    OknoProSportovce.startTalravan();                            
                   
                }
            
            }                        
        }
    };
    
    /**
     * Creates every component and wires each listener to its handler. It lays out the panels top
     * to bottom (time, attempts table, attempt counts, athlete lookup, controls) and ends with
     * pack().
     */
    private void initComponents() 
    {

        // Many of these fields are static, so building a second window would point the static
        // runnables and other classes at the new window's components.
        buttonGroupSekvence = new ButtonGroup();
        jMenuItem1 = new JMenuItem();
        jPanelCas = new JPanel();
        jLabelCelkovyCas = new JLabel();
        jLabelTimeout = new JLabel();
        jLabelDatum = new JLabel();
        jPanelTabulkaPokusu = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTablePokusy = new JTable();
        jPanelInfo = new JPanel();
        jLabelCilPocet = new JLabel();
        jLabelCilPocetHodnota = new JLabel();
        jLabelCilZbyva = new JLabel();
        jLabelCilZbyvaHodnota = new JLabel();
        jPaneSportovecDB = new JPanel();
        jPanelSportovec = new JPanel();
        jLabelSportovecNetID = new JLabel();
        jTextFieldSportovecNetID = new JTextField();
        jButtonSportovecNetID = new JButton();
        jScrollPane1 = new JScrollPane();
        jTableSportovec = new JTable();
        jPanelOvladani = new JPanel();
        jButtonStart = new JButton();
        jButtonReset = new JButton();
        jButtonUlozit = new JButton();
        jButtonKonec = new JButton();
        jMenuBar = new JMenuBar();
        jMenuNastavení = new JMenu();
        jMenuItemObnetor = new JMenuItem();
        jMenuItemPredvolby = new JMenuItem();
        jMenuSekvence = new JMenu();
        jRadioButtonMenuItemSNahodne = new JRadioButtonMenuItem();
        jRadioButtonMenuItemSUzivatelsky = new JRadioButtonMenuItem();
        jRadioButtonMenuItemSPostupne = new JRadioButtonMenuItem();
        jRadioButtonMenuItemSSudeLiche = new JRadioButtonMenuItem();
        jRadioButtonMenuItemSLicheSude = new JRadioButtonMenuItem();
        jRadioButtonMenuItemSNadefinovanoUzivatelem = new JRadioButtonMenuItem();
        jMenuVysledky = new JMenu();
        jMenuItemVyhodnoceni = new JMenuItem();
        jMenuItemPorovnani = new JMenuItem();
        jMenuNapoveda = new JMenu();
        jMenuItemOAplikaci = new JMenuItem();

        jMenuItem1.setText("jMenuItem1");

        // Closing the window ends the JVM at once. Only the Konec button asks for confirmation and
        // disconnects the serial port first.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Měření reakční doby sportovce");
        // The frame cannot shrink below 450 by 600 pixels. Each resize triggers
        // formComponentResized, which refits the attempts table.
        setMinimumSize(new Dimension(450, 600));
        addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent evt) 
            {
                formComponentResized(evt);
            }
        });

        jPanelCas.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanelCas.setMinimumSize(new Dimension(200, 50));

        // A style of 0 is Font.PLAIN.
        jLabelCelkovyCas.setFont(new Font("Tahoma", 0, 36)); // NOI18N
        jLabelCelkovyCas.setHorizontalAlignment(SwingConstants.CENTER);
        // A placeholder in the same mm:ss:SSS shape that timerFormat produces.
        jLabelCelkovyCas.setText("00:00:000");
        jLabelCelkovyCas.setToolTipText("Celkový čas měření");

        jLabelTimeout.setFont(new Font("Tahoma", 0, 36)); // NOI18N
        jLabelTimeout.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTimeout.setText("TIMEOUT");
        jLabelTimeout.setToolTipText("Timeout");

        jLabelDatum.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabelDatum.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelDatum.setText("Datum");
        jLabelDatum.setToolTipText("Datum a aktuální čas");

        GroupLayout jPanelCasLayout = new GroupLayout(jPanelCas);
        jPanelCas.setLayout(jPanelCasLayout);
        jPanelCasLayout.setHorizontalGroup(
            jPanelCasLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(jLabelDatum, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabelCelkovyCas, GroupLayout.DEFAULT_SIZE, 421, Short.MAX_VALUE)
                .addComponent(jLabelTimeout, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanelCasLayout.setVerticalGroup(
            jPanelCasLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelCasLayout.createSequentialGroup()
                    .addComponent(jLabelDatum, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabelCelkovyCas, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabelTimeout, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelTabulkaPokusu.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jScrollPane3.setMinimumSize(new Dimension(100, 100));
        
        // The attempts table starts with four rows and no columns, so as built here it shows no
        // cells. Its column widths follow the frame width through rozmerTabulkyPokusy.
        jTablePokusy.setModel(new DefaultTableModel(
            new Object [][] 
            {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jTablePokusy.setAutoscrolls(false);
        jScrollPane3.setViewportView(jTablePokusy);

        GroupLayout jPanelTabulkaPokusuLayout = new GroupLayout(jPanelTabulkaPokusu);
        jPanelTabulkaPokusu.setLayout(jPanelTabulkaPokusuLayout);
        jPanelTabulkaPokusuLayout.setHorizontalGroup(
            jPanelTabulkaPokusuLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 421, Short.MAX_VALUE)
        );
        jPanelTabulkaPokusuLayout.setVerticalGroup(
            jPanelTabulkaPokusuLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
        );

        jPanelInfo.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabelCilPocet.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabelCilPocet.setText("Počet pokusů:");
        // jPanelInfo keeps JPanel's default FlowLayout, so these four labels sit in one row and
        // wrap when the frame is narrow.
        jPanelInfo.add(jLabelCilPocet);

        jLabelCilPocetHodnota.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabelCilPocetHodnota.setText("0");
        jLabelCilPocetHodnota.setMaximumSize(new Dimension(20, 29));
        jLabelCilPocetHodnota.setMinimumSize(new Dimension(20, 29));
        jLabelCilPocetHodnota.setPreferredSize(new Dimension(30, 29));
        jPanelInfo.add(jLabelCilPocetHodnota);

        jLabelCilZbyva.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabelCilZbyva.setText("Zbývá pokusů:");
        jPanelInfo.add(jLabelCilZbyva);

        jLabelCilZbyvaHodnota.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        // This label doubles as the attempt counter. runnableTimeout parses its text with
        // Integer.parseInt, so it must always hold a plain integer, or that run throws
        // NumberFormatException.
        jLabelCilZbyvaHodnota.setText("0");
        jLabelCilZbyvaHodnota.setPreferredSize(new Dimension(30, 29));
        jPanelInfo.add(jLabelCilZbyvaHodnota);

        jPaneSportovecDB.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPaneSportovecDB.setMaximumSize(new Dimension(9999, 150));
        jPaneSportovecDB.setMinimumSize(new Dimension(110, 110));

        jLabelSportovecNetID.setText("Net ID:");
        jPanelSportovec.add(jLabelSportovecNetID);

        jTextFieldSportovecNetID.setMinimumSize(new Dimension(150, 20));
        jTextFieldSportovecNetID.setPreferredSize(new Dimension(150, 30));
        jPanelSportovec.add(jTextFieldSportovecNetID);

        jButtonSportovecNetID.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButtonSportovecNetID.setText("OK");
        jButtonSportovecNetID.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jButtonSportovecNetIDActionPerformed(evt);
            }
        });
        jPanelSportovec.add(jButtonSportovecNetID);

        jTableSportovec.setModel(new DefaultTableModel(
            new Object [][] 
            {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jTableSportovec.setAutoscrolls(false);
        jTableSportovec.setMaximumSize(new Dimension(200, 200));
        jScrollPane1.setViewportView(jTableSportovec);

        GroupLayout jPaneSportovecDBLayout = new GroupLayout(jPaneSportovecDB);
        jPaneSportovecDB.setLayout(jPaneSportovecDBLayout);
        jPaneSportovecDBLayout.setHorizontalGroup(
            jPaneSportovecDBLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelSportovec, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        jPaneSportovecDBLayout.setVerticalGroup(
            jPaneSportovecDBLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPaneSportovecDBLayout.createSequentialGroup()
                    .addComponent(jPanelSportovec, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE))
        );

        jButtonStart.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        jButtonStart.setText("Start");
        jButtonStart.setToolTipText("Je nutné sportovce potvrdit tlačítkem OK.");
        // Start begins disabled. OK with a non-empty NetID enables it, and so does Reset.
        jButtonStart.setEnabled(false);
        jButtonStart.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jButtonStartActionPerformed(evt);
            }
        });
        jPanelOvladani.add(jButtonStart);

        jButtonReset.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        jButtonReset.setText("Reset");
        jButtonReset.setToolTipText("Neaktivní - Nejdříve je nutné dokončit měření.");
        // Reset and Save stay disabled until runnableTimeout finishes a measurement.
        jButtonReset.setEnabled(false);
        jButtonReset.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jButtonResetActionPerformed(evt);
            }
        });
        jPanelOvladani.add(jButtonReset);

        jButtonUlozit.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        jButtonUlozit.setText("Uložit");
        jButtonUlozit.setToolTipText("Neaktivní - Nejdříve je nutné dokončit měření.");
        jButtonUlozit.setEnabled(false);
        jButtonUlozit.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jButtonUlozitActionPerformed(evt);
            }
        });
        jPanelOvladani.add(jButtonUlozit);

        jButtonKonec.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        jButtonKonec.setText("Konec");
        jButtonKonec.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jButtonKonecActionPerformed(evt);
            }
        });
        jPanelOvladani.add(jButtonKonec);

        jMenuBar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        jMenuNastavení.setText("Nastavení");

        jMenuItemObnetor.setText("Obnetor");
        jMenuItemObnetor.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jMenuItemObnetorActionPerformed(evt);
            }
        });
        jMenuNastavení.add(jMenuItemObnetor);

        jMenuItemPredvolby.setText("Předvolby");
        jMenuItemPredvolby.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jMenuItemPredvolbyActionPerformed(evt);
            }
        });
        jMenuNastavení.add(jMenuItemPredvolby);

        jMenuBar.add(jMenuNastavení);

        jMenuSekvence.setText("Sekvence");

        // All six sequence items share buttonGroupSekvence, so once Náhodné starts selected,
        // exactly one item is selected at any time.
        buttonGroupSekvence.add(jRadioButtonMenuItemSNahodne);
        jRadioButtonMenuItemSNahodne.setSelected(true);
        jRadioButtonMenuItemSNahodne.setText("Náhodmé");
        // Each action command is a fixed key stored in the item's button model, so the chosen
        // sequence can be read as buttonGroupSekvence.getSelection().getActionCommand().
        jRadioButtonMenuItemSNahodne.setActionCommand("NAHODNE");
        jMenuSekvence.add(jRadioButtonMenuItemSNahodne);

        buttonGroupSekvence.add(jRadioButtonMenuItemSUzivatelsky);
        jRadioButtonMenuItemSUzivatelsky.setText("Uživatelsky vybírané");
        jRadioButtonMenuItemSUzivatelsky.setActionCommand("UZIVATELSKY_VYBIRANE");
        jMenuSekvence.add(jRadioButtonMenuItemSUzivatelsky);

        buttonGroupSekvence.add(jRadioButtonMenuItemSPostupne);
        jRadioButtonMenuItemSPostupne.setText("Postupně");
        jRadioButtonMenuItemSPostupne.setActionCommand("POSTUPNE");
        jMenuSekvence.add(jRadioButtonMenuItemSPostupne);

        buttonGroupSekvence.add(jRadioButtonMenuItemSSudeLiche);
        jRadioButtonMenuItemSSudeLiche.setText("Sudé->Liché");
        jRadioButtonMenuItemSSudeLiche.setActionCommand("SUDE_LICHE");
        jMenuSekvence.add(jRadioButtonMenuItemSSudeLiche);

        buttonGroupSekvence.add(jRadioButtonMenuItemSLicheSude);
        jRadioButtonMenuItemSLicheSude.setText("Liché->Sudé");
        jRadioButtonMenuItemSLicheSude.setActionCommand("LICHE_SUDE");
        jMenuSekvence.add(jRadioButtonMenuItemSLicheSude);

        buttonGroupSekvence.add(jRadioButtonMenuItemSNadefinovanoUzivatelem);
        jRadioButtonMenuItemSNadefinovanoUzivatelem.setText("Nadefinovaná sekvence");
        jRadioButtonMenuItemSNadefinovanoUzivatelem.setActionCommand("NADEFINOVANA_SEKVENCE");
        // The predefined-sequence item cannot be picked from the menu as built. The field is
        // public static, so other code can enable it.
        jRadioButtonMenuItemSNadefinovanoUzivatelem.setEnabled(false);
        jMenuSekvence.add(jRadioButtonMenuItemSNadefinovanoUzivatelem);

        jMenuBar.add(jMenuSekvence);

        jMenuVysledky.setText("Výsledky");

        jMenuItemVyhodnoceni.setText("Vyhodnocení");
        jMenuItemVyhodnoceni.setToolTipText("Nelze zobrazit před měřením.");
        jMenuItemVyhodnoceni.setEnabled(false);
        jMenuItemVyhodnoceni.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jMenuItemVyhodnoceniActionPerformed(evt);
            }
        });
        jMenuVysledky.add(jMenuItemVyhodnoceni);

        jMenuItemPorovnani.setText("Porovnání");
        jMenuItemPorovnani.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jMenuItemPorovnaniActionPerformed(evt);
            }
        });
        jMenuVysledky.add(jMenuItemPorovnani);

        jMenuBar.add(jMenuVysledky);

        jMenuNapoveda.setText("Nápověda");

        jMenuItemOAplikaci.setText("O aplikaci");
        jMenuItemOAplikaci.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jMenuItemOAplikaciActionPerformed(evt);
            }
        });
        jMenuNapoveda.add(jMenuItemOAplikaci);

        jMenuBar.add(jMenuNapoveda);

        setJMenuBar(jMenuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jPanelTabulkaPokusu, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanelCas, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanelOvladani, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 423, Short.MAX_VALUE)
                        .addComponent(jPanelInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPaneSportovecDB, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(16, 16, 16)
                    .addComponent(jPanelCas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanelTabulkaPokusu, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanelInfo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPaneSportovecDB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanelOvladani, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        // pack() sizes the frame to the layout's preferred sizes. The constructor relies on this
        // when it reads getWidth() right afterwards.
        pack();
    }

    /**
    * Reset aplikace - Nastaví datové typy, tabulky, počítadla Celkový čas a Timeout na základní (nulové) hodnoty.
    */
    private void jButtonResetActionPerformed(ActionEvent evt) 
    {
        // With a custom option array, showOptionDialog returns the index of the chosen option. Ano
        // at index 0 equals YES_OPTION; Ne gives 1 and closing the dialog gives CLOSED_OPTION
        // (-1), and both fall to the else branch.
        String[] nastaveni = {"Ano", "Ne"};
        final int volba = JOptionPane.showOptionDialog(this, "Opravdu vyresetovat naměřené hodnoty?", "Máte výsledky uloženy?",
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, nastaveni, nastaveni[0]);

        // ANO
        if (volba == JOptionPane.YES_OPTION) 
        {
            // These timers are non-null because Reset is enabled only after runnableTimeout has
            // ended a measurement. Cancelling an already cancelled Timer has no further effect.
            timerCelkovyCas.cancel();
            timerTimeout.cancel();

            PomocneMetody.reset();

            // Start is enabled again without another OK press, so the next measurement reuses the
            // netID captured at the last OK.
            jButtonStart.setEnabled(true);
            JOptionPane.showMessageDialog(this, "Hodnoty vyresetovány. Tabulka se přepíše s novým měřením.\n"
                + "Můžete začít s dalším měřením.");
        }
        // NE
        else 
        {
            JOptionPane.showMessageDialog(this, "Hodnoty nevyresetovány.");
        }
    }

    private void jButtonSportovecNetIDActionPerformed(ActionEvent evt) 
    {
        // netID is stored before the emptiness check, so an empty OK press sets it to an empty
        // string. compareTo("") is zero only for an empty string, so a field of spaces counts as a
        // NetID.
        netID = jTextFieldSportovecNetID.getText();

        if (jTextFieldSportovecNetID.getText().compareTo("") == 0)
        {
            JOptionPane.showMessageDialog(this, "Nezadán sportovec.");
        }
        else
        {
            PripojeniDB pripojeniDB = new PripojeniDB();
            
            // The lookup is shown in jTableSportovec. Start is enabled whether or not a row is
            // found, because the Start handler checks again and offers to create a missing
            // athlete.
            pripojeniDB.vyhledatSportovce(netID, jTableSportovec);
            
            jButtonStart.setEnabled(true);
        }

    }

    private void jButtonUlozitActionPerformed(ActionEvent evt) 
    {
       // The whole save is delegated to PomocneMetody.ulozitVysledek. Within this class the button
       // is enabled only when a measurement ends.
       PomocneMetody.ulozitVysledek();
    }

    /**
    * Ověří, zda sportovec se zadaným NetID existuje v databázi.
    * Pokud ano, otevře okno pro měření.
    * Pokud sportovec neexistuje, nabídne uživateli možnost pro jeho vytvoření.
    */
    private void jButtonStartActionPerformed(ActionEvent evt) 
    {
        try 
        {
            // LIKE treats % and _ in the NetID as wildcards, so the exact compareTo check below
            // decides whether the athlete exists. For example, input ab% matches a stored abc, but
            // the athlete still counts as missing.
            PreparedStatement st = conn.prepareStatement("SELECT NetID from Sportovec WHERE NetID LIKE ?");
            st.setString(1, netID);
            ResultSet rs = st.executeQuery();
            
            String nalezenyNetID = "";
            
            // If several rows match, only the last NetID is kept. With no rows, nalezenyNetID
            // stays empty and cannot equal a NetID typed earlier unless that NetID was empty too.
            while (rs.next()) 
            {
                nalezenyNetID = rs.getString("NetID");
            }
            // Under JDBC, closing the statement also closes its ResultSet.
            st.close();
            
            // Sportovec existuje
            if (jTextFieldSportovecNetID.getText().compareTo("") != 0 && netID.compareTo(nalezenyNetID) == 0) 
            {
                // A measurement's table starts empty, whatever rows Porovnání left in the shared data.
                PomocneMetody.vymazatTabulku = true;
                OknoProSportovce okno = new OknoProSportovce();
                okno.setVisible(true);

                // Disabling Start and Reset here stops this window from opening a second
                // measurement or resetting the running one. Reset comes back when the measurement
                // ends, and Start comes back through OK or Reset.
                jButtonStart.setEnabled(false);
                jButtonReset.setEnabled(false);
            }
            // Sportovec neexistuje
            else if (jTextFieldSportovecNetID.getText().compareTo("") != 0)
            {
                String[] nastaveni = {"Ano", "Ne"};
                final int volba = JOptionPane.showOptionDialog(this, "Chcete sportovce vytvořit?", "Sportovec neexistuje",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, nastaveni, nastaveni[0]);

                // ANO
                if (volba == JOptionPane.YES_OPTION) 
                {
                    // Start stays enabled in this branch, so after the athlete is created,
                    // pressing Start again repeats the lookup.
                    PridejSportovce zadejSportovce = new PridejSportovce(netID);   
                    zadejSportovce.setVisible(true);
                }
            }
        }
        catch (SQLException ex) 
        {
            // A failed query is reported as an SQL error, not as a missing athlete.
            JOptionPane.showMessageDialog(this, "Chyba SQL při hledání sportovce.");
        }
    }

    /**
    * Zobrazí okno pro potvrzení vypnutí aplikace.
    * V případě akceptování následuje odpojení sériové komunikace a ukončení aplikace.
    */
    private void jButtonKonecActionPerformed(ActionEvent evt) 
    {
        String[] nastaveni = {"Ano", "Ne"};
        final int volba = JOptionPane.showOptionDialog(this, "Opravdu chcete ukončit aplikaci?", "Máte uložený výsledky?",
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, nastaveni, nastaveni[0]);

        // ANO
        if (volba == JOptionPane.YES_OPTION) 
        {          
            // A new PripojeniSerialPort built with null arguments is used only to call odpojit.
            // The disconnect finishes before System.exit(0) ends the JVM.
            PripojeniSerialPort pripojeni = new PripojeniSerialPort(null, null);
            pripojeni.odpojit();
            System.exit(0);
        }
    }

    private void jMenuItemObnetorActionPerformed(ActionEvent evt)
    {
        try 
        {
            // The Obnetor_2 constructor can throw SQLException. That exception is only logged, so
            // the user sees neither a window nor a message.
            Obnetor_2 obnetor = new Obnetor_2();
            obnetor.setVisible(true);
        } catch (SQLException ex) 
        {
            Logger.getLogger(GuiHlavniOkno.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jMenuItemPredvolbyActionPerformed(ActionEvent evt) 
    {
        Predvolby predvolby = new Predvolby();
        predvolby.setVisible(true);
    }

    private void jMenuItemVyhodnoceniActionPerformed(ActionEvent evt) 
    {
        Vyhodnoceni vyhodnoceni = new Vyhodnoceni();
        vyhodnoceni.setVisible(true);
    }

    /**
    * Otevře okno pro porovnání výsledků a předá hodnotu true, tudíž při zobrazení aktuálního okna se před vykreslením smažou předchozí tabulky.
    */
    private void jMenuItemPorovnaniActionPerformed(ActionEvent evt) 
    {
        // The flag is set before PorovnaniVysledku is constructed, so it is already true while
        // that window is built and shown.
        PomocneMetody.vymazatTabulku = true;
        
        PorovnaniVysledku porovnani = new PorovnaniVysledku();
        porovnani.setVisible(true);
    }

    private void formComponentResized(ComponentEvent evt) 
    {
        // Runs on every resize event, so the column widths keep matching the latest frame width.
        PomocneMetody.rozmerTabulkyPokusy(jTablePokusy, getWidth());
    }

    private void jMenuItemOAplikaciActionPerformed(ActionEvent evt) 
    {
        OAplikaci oAplikaci = new OAplikaci();
        oAplikaci.setVisible(true);
    }

    // GUI Variables declaration - do not modify
    public static ButtonGroup buttonGroupSekvence;
    private JButton jButtonKonec;
    /**
     * Static so that runnableTimeout can reach it, and private so that only this class changes its
     * state.
     */
    private static JButton jButtonReset;
    private JButton jButtonSportovecNetID;
    private JButton jButtonStart;
    public static JButton jButtonUlozit;
    public static JLabel jLabelCelkovyCas;
    private JLabel jLabelCilPocet;
    public static JLabel jLabelCilPocetHodnota;
    private JLabel jLabelCilZbyva;
    public static JLabel jLabelCilZbyvaHodnota;
    private JLabel jLabelDatum;
    private JLabel jLabelSportovecNetID;
    public static JLabel jLabelTimeout;
    private JMenu jMenuNapoveda;
    private JMenuBar jMenuBar;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItemOAplikaci;
    private JMenuItem jMenuItemPorovnani;
    private JMenuItem jMenuItemPredvolby;
    private JMenuItem jMenuItemObnetor;
    private static JMenuItem jMenuItemVyhodnoceni;
    private JMenu jMenuNastavení;
    private JMenu jMenuSekvence;
    private JMenu jMenuVysledky;
    private JPanel jPaneSportovecDB;
    private JPanel jPanelCas;
    private JPanel jPanelInfo;
    private JPanel jPanelOvladani;
    private JPanel jPanelSportovec;
    private JPanel jPanelTabulkaPokusu;
    private JRadioButtonMenuItem jRadioButtonMenuItemSLicheSude;
    public static JRadioButtonMenuItem jRadioButtonMenuItemSNadefinovanoUzivatelem;
    public static JRadioButtonMenuItem jRadioButtonMenuItemSNahodne;
    private JRadioButtonMenuItem jRadioButtonMenuItemSPostupne;
    private JRadioButtonMenuItem jRadioButtonMenuItemSSudeLiche;
    private JRadioButtonMenuItem jRadioButtonMenuItemSUzivatelsky;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    /**
     * Public static so that helper classes can reach it. Its columns are refitted at construction
     * and on every resize.
     */
    public static JTable jTablePokusy;
    private JTable jTableSportovec;
    /**
     * The OK handler reads this field for the NetID; Start reads it only to test whether it is
     * empty.
     */
    public static JTextField jTextFieldSportovecNetID;
    // End of variables declaration
   
    public static void main(String args[])
    {
        try 
        {
            // Nimbus is chosen only if it is installed. Otherwise, or if setting it throws one of
            // the four caught exceptions, the default look and feel stays and any error is logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) 
            {
                if ("Nimbus".equals(info.getName())) 
                {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } 
        catch (ClassNotFoundException ex) 
        {
            Logger.getLogger(GuiHlavniOkno.class.getName()).log(Level.SEVERE, null, ex);
        } 
        catch (InstantiationException ex) 
        {
            Logger.getLogger(GuiHlavniOkno.class.getName()).log(Level.SEVERE, null, ex);
        } 
        catch (IllegalAccessException ex) 
        {
            Logger.getLogger(GuiHlavniOkno.class.getName()).log(Level.SEVERE, null, ex);
        } 
        catch (UnsupportedLookAndFeelException ex) 
        {
            Logger.getLogger(GuiHlavniOkno.class.getName()).log(Level.SEVERE, null, ex);
        }

        // main opens the GuiSerialPort window, not this frame. Going through invokeLater keeps
        // Swing construction on the event thread.
        EventQueue.invokeLater(new Runnable() 
        {
            public void run() 
            {
                new GuiSerialPort().setVisible(true);
            }
        });
    }
}
