package Talravan;

import Enums.EnumSekvence;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

//okno pro sportovce (cele na celou obrazovku), v tomto okne se mereci body a tlacitko pro spusteni talravan


public class OknoProSportovce extends javax.swing.JFrame { //potřebná nastavení a zobrazení okna
    private JPanel jPanelMety;
    /**
     * Panels and buttons are static, so creating another window reassigns them and startTalravan
     * acts on the newest one.
     */
    public static JPanel jPanelOvladani;
    public static int vygenerovanaMeta;
    /**
     * Counts starts only so the total-time timer begins once. It is never reset here, so later
     * starts in the same run don't restart it.
     */
    static int pomCelkovyCas = 0;
    // nastaveni intervalu strateni pripravnyho casu (klidu programu) v milisekundach
    public static int dolniMezPripravy = 2000; // default 2000 (milisekund)
    /**
     * Must stay above dolniMezPripravy. The pause is drawn from dolni up to horni minus one, and
     * equal bounds make nextInt throw IllegalArgumentException.
     */
    public static int horniMezPripravy = 3000; // default 3000 (milisekund)
    public static boolean uzivatelskyTimeout = false;
    /**
     * Index into Predvolby.poleNastaveniCasu, advanced once per start. More starts than entries
     * throw ArrayIndexOutOfBoundsException.
     */
    static int pocitadloProUzivatelskyTimeout = 0;
    
    public static JButton jButtonMeta1;
    public static JButton jButtonMeta2;
    public static JButton jButtonMeta3;
    public static JButton jButtonMeta4;
    private boolean spusteno=false;
    public static JButton jButtonStartZavrit;

    public OknoProSportovce() { //okno ve fullscreenu bez ramecku
        // Must come before initComponents, whose pack() makes the frame displayable, after which
        // setUndecorated throws.
        this.setUndecorated(true); //odstrani ramecek okna
        this.setExtendedState(JFrame.MAXIMIZED_BOTH); //zobrazi fullscreen
         
        initComponents();
        // Focus on the start button lets the space bar press it, as its label says.
        jButtonStartZavrit.requestFocusInWindow();
    }


    @SuppressWarnings("unchecked")
    private void initComponents() { //init jednotlivych proměnných a komponent, ktere se objevuji v okne

        jPanelMety = new JPanel();
        jButtonMeta1 = new JButton();
        jButtonMeta2 = new JButton();
        jButtonMeta3 = new JButton();
        jButtonMeta4 = new JButton();
        jPanelOvladani = new JPanel();
        jButtonStartZavrit = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Meření reakční doby sportovce | Okno pro sportovce");

       // The targets stay disabled until PomocneMetody.aktivovaniMet runs at the end of
       // startTalravan.
       jButtonMeta1.setEnabled(false); //uplne prvni nastaveni tlacitek
        // The huge maximum size lets GroupLayout stretch the targets to fill the screen.
        jButtonMeta1.setMaximumSize(new Dimension(9999999, 9999999)); //velikost bodu
        jButtonMeta1.setMinimumSize(new Dimension(0, 0));
        jButtonMeta1.setPreferredSize(new Dimension(200, 200));
        jButtonMeta1.addActionListener(new java.awt.event.ActionListener() { //listener na stisknuti
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMeta1ActionPerformed(evt); //zavolani metody, ktera urcuje co se ma provest pri stisknuti
            }
        });

        jButtonMeta2.setEnabled(false);
        jButtonMeta2.setMaximumSize(new Dimension(99999999, 99999999));
        jButtonMeta2.setMinimumSize(new Dimension(0, 0));
        jButtonMeta2.setPreferredSize(new Dimension(200, 200));
        jButtonMeta2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMeta2ActionPerformed(evt);
            }
        });

        jButtonMeta3.setEnabled(false);
        jButtonMeta3.setMaximumSize(new Dimension(99999999, 99999999));
        jButtonMeta3.setMinimumSize(new Dimension(0, 0));
        jButtonMeta3.setPreferredSize(new Dimension(200, 200));
        jButtonMeta3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMeta3ActionPerformed(evt);
            }
        });

        jButtonMeta4.setEnabled(false);
        jButtonMeta4.setMaximumSize(new Dimension(99999999, 99999999));
        jButtonMeta4.setMinimumSize(new Dimension(0, 0));
        jButtonMeta4.setPreferredSize(new Dimension(200, 200));
        jButtonMeta4.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMeta4ActionPerformed(evt);
            }
        });

        GroupLayout jPanelMetyLayout = new GroupLayout(jPanelMety);
        jPanelMety.setLayout(jPanelMetyLayout);
        // The targets form a 2x2 grid: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right.
        // These are the numbers the handlers report and the switch in startTalravan uses.
        jPanelMetyLayout.setHorizontalGroup(
            jPanelMetyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelMetyLayout.createSequentialGroup()
                .addGroup(jPanelMetyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonMeta1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButtonMeta3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelMetyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonMeta2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButtonMeta4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        jPanelMetyLayout.setVerticalGroup(
            jPanelMetyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelMetyLayout.createSequentialGroup()
                .addGroup(jPanelMetyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonMeta1, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(jButtonMeta2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelMetyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonMeta3, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                    .addComponent(jButtonMeta4, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)))
        );

        jButtonStartZavrit.setFont(new Font("Tahoma", 0, 24)); //ovladani velikosti a stylu tlacitka
        jButtonStartZavrit.setText("Pro start stiskněte mezerník nebo toto tlačítko"); //defaultni napis
        jButtonStartZavrit.setToolTipText("Spustí se měření");
        jButtonStartZavrit.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonStartZavritActionPerformed(evt);
            }
        });
        jPanelOvladani.add(jButtonStartZavrit);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelMety, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanelOvladani, GroupLayout.DEFAULT_SIZE, 1118, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanelMety, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelOvladani, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }

    private void jButtonStartZavritActionPerformed(ActionEvent evt) {    //pro tlačítko start/zavřít
        // The first press hides the panel, relabels the button "Zavřít" and starts measuring. Any
        // later press disposes the window.
        jPanelOvladani.setVisible(false);
        jButtonStartZavrit.setText("Zavřít"); //jelikož start/zavřít, změní se napis na tlačítku na zavřít
        if(spusteno == true){
            this.dispose();//zavre okno
        }
        else{ //potřebné pro jednotlivé zamereni a start talravan
           spusteno=true;
           // startTalravan runs on its own thread, so its pause does not hold the UI or its repainting.
           new Thread(OknoProSportovce::startTalravan).start();
        }
    }   
    //samostatna tlacitka pro jednotlive metody zaznamenani nalezene mety ve skutecne casti talravan
    private void jButtonMeta1ActionPerformed(ActionEvent evt) {    
       // Reports the target number to PomocneMetody; it must match the button's grid position.
       PomocneMetody.zpracovatZjistenouMetu(1);
    }  

    private void jButtonMeta2ActionPerformed(ActionEvent evt) {    
       PomocneMetody.zpracovatZjistenouMetu(2);
    }  

    private void jButtonMeta3ActionPerformed(ActionEvent evt) {    
       PomocneMetody.zpracovatZjistenouMetu(3);
    } 

    private void jButtonMeta4ActionPerformed(ActionEvent evt) {    
       PomocneMetody.zpracovatZjistenouMetu(4);
    }

 

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
   
        try {
            // Nimbus is used only if installed. Any failure is logged and the default look and
            // feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(OknoProSportovce.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(OknoProSportovce.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OknoProSportovce.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(OknoProSportovce.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The frame is created on the event dispatch thread.
                new OknoProSportovce().setVisible(true); //zobrazi okno pro sportovce
            }
        });
    }
    
    
   
  public static void startTalravan() {
     GuiHlavniOkno.dosahnutaMeta=false; //prvotni nastaveni stavu zasazeni mety
     
     Random rand = new Random();
     // With the defaults this is nextInt(1000) + 2000, giving 2000 to 2999 ms.
     long pripravnyCas = rand.nextInt(horniMezPripravy - dolniMezPripravy) + dolniMezPripravy;
     try {
                    Thread.sleep(pripravnyCas); //odspani talravan na zadanou dobu pro pripravu
                } catch (InterruptedException ex) {
                    Logger.getLogger(OknoProSportovce.class.getName()).log(Level.SEVERE, null, ex);
                }
     // The selected radio button's action command must be an EnumSekvence name, or valueOf throws.
     // With nothing selected, getSelection returns null.
     vygenerovanaMeta = PomocneMetody.getVygenerovanaMeta(EnumSekvence.valueOf(GuiHlavniOkno.buttonGroupSekvence.getSelection().getActionCommand())); //ziskani vygenerovane mety
     // These 1 ms periodic timers run their runnables on each Timer's own thread, not on the event
     // thread.
     GuiHlavniOkno.timerMety = new Timer();
     GuiHlavniOkno.timerMety.schedule(new TimerTask() {
     @Override
            public void run() {          
                        GuiHlavniOkno.runnableZjistovaniMety.run();
            }         
        },0,1);//spusteni talravan potrebne pro zjisteni casu zjisteni stisku po vygenerovani mety
     
     // Only the first start in the process records celkovyCasStart, so the total time spans every
     // target since then.
     if(pomCelkovyCas == 0){ //pokud celkovy cas obsahuje nulu, zacne byt mereny celkovy cas (jen po celkem prvotnim vygenerovani mety )
        GuiHlavniOkno.celkovyCasStart = System.nanoTime(); //casova znamka ziskana v nanosekundach
        GuiHlavniOkno.timerCelkovyCas = new Timer();
        GuiHlavniOkno.timerCelkovyCas.schedule(new TimerTask() {
             @Override
             public void run() {    
                         GuiHlavniOkno.runnableCelkovyCas.run();
                }         
            },0,1 );//spusteni talravan celkoveho casu
        pomCelkovyCas=pomCelkovyCas+1;
     }
    
     if(uzivatelskyTimeout){ //pokud je pozadavek pro uzivatelsky definovane casy cteni
         // Chosen before startTime is taken, so each target gets the next configured timeout in
         // order.
         GuiHlavniOkno.timeout = Predvolby.poleNastaveniCasu[pocitadloProUzivatelskyTimeout++]; //jeden z nastavenych timoutu bude pouzit ve vypoctu casu stisku
         System.out.println("uživatelský timeout: "+GuiHlavniOkno.timeout);
     }
        // Taken after the pause, so the preparation time is not counted toward the timeout.
        GuiHlavniOkno.startTime = System.nanoTime(); //casova znamka ziskana v nanosekundach pro timer timeoutu
        GuiHlavniOkno.timerTimeout = new Timer();
        GuiHlavniOkno.timerTimeout.schedule(new TimerTask() {
            @Override
            public void run() {   
                        GuiHlavniOkno.runnableTimeout.run();
                }         
            },0,1 );//spusteni talravan casu pro timer timeoutu
          // vyhodnotitPokus is called only when the preselected target equals the generated one, so
          // both arguments are then equal. Values outside 1 to 4 do nothing here.
          switch (vygenerovanaMeta){ //podle vygenerovane mety je aktivovaná bud jeho zamereni nebo vsechny zamereni
            case 1:
                if(GuiHlavniOkno.vybranaMeta==1)
                 PomocneMetody.vyhodnotitPokus(1, vygenerovanaMeta);
                break;
            case 2:
                if(GuiHlavniOkno.vybranaMeta==2)
                 PomocneMetody.vyhodnotitPokus(2, vygenerovanaMeta);
                break;
            case 3:
                if(GuiHlavniOkno.vybranaMeta==3)
                 PomocneMetody.vyhodnotitPokus(3, vygenerovanaMeta);
                break;
            case 4:
                if(GuiHlavniOkno.vybranaMeta==4)
                 PomocneMetody.vyhodnotitPokus(4, vygenerovanaMeta);
                break;
        }
     // Disabled before the targets are activated, so the window cannot be closed while results are
     // being measured.
     jButtonStartZavrit.setEnabled(false); //aby se nemohl zavrit okno ve vysledkove casti talravan        
     PomocneMetody.aktivovaniMet(); //aktivace met
    }

    

   
}
