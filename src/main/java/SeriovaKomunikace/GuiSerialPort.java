/*
 * Starts the application by choosing the device's serial port. Ports found at construction fill an
 * editable list. Connect takes the editor text and opens that port at 9600 baud through
 * PripojeniSerialPort, then shows GuiHlavniOkno and hides this frame. If GuiHlavniOkno cannot be
 * created because of an SQLException, the port opened a moment earlier is closed again, so a later
 * attempt starts with no port open.
 */
package SeriovaKomunikace;

import Talravan.GuiHlavniOkno;

import com.fazecast.jSerialComm.SerialPort;

import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * První okno aplikace: výběr sériového portu zařízení s metami. Seznam nabízí porty počítače a
 * přijme i napsanou cestu (například pty, která v seznamu není).
 */
public class GuiSerialPort extends javax.swing.JFrame {

    public GuiSerialPort() {
        initComponents();
        // The list is filled only once; a port attached later can be reached only by typing its
        // path.
        for (SerialPort port : SerialPort.getCommPorts()) { //porty nalezené v počítači
            jComboBoxPort.addItem(port.getSystemPortPath());
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabelPort = new javax.swing.JLabel();
        jComboBoxPort = new javax.swing.JComboBox<>();
        jButtonPripojit = new javax.swing.JButton();

        // Closing this window ends the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | Připojení zařízení");

        jLabelPort.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabelPort.setText("Sériový port:");

        jComboBoxPort.setEditable(true);
        jComboBoxPort.setToolTipText("Vyberte port nebo napište jeho cestu.");

        jButtonPripojit.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonPripojit.setText("Připojit");
        jButtonPripojit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPripojitActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelPort)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBoxPort, 0, 220, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonPripojit)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPort)
                    .addComponent(jComboBoxPort, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonPripojit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
        // Centred after pack, once the frame's size is known.
        setLocationRelativeTo(null);
    }

    private void jButtonPripojitActionPerformed(java.awt.event.ActionEvent evt) {
        Object vyber = jComboBoxPort.getEditor().getItem(); //i právě napsaný, dosud nepotvrzený text
        // A null editor item counts as empty, and spaces around a typed path are dropped before
        // the path is used.
        String nazevPortu = vyber == null ? "" : vyber.toString().trim();

        if (nazevPortu.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Nevybrán sériový port.");
        } else if (!new PripojeniSerialPort(nazevPortu, 9600).pripojit()) {
            JOptionPane.showMessageDialog(this, "Port \"" + nazevPortu + "\" se nepodařilo otevřít.");
        } else {
            try {
                // This frame is handed to the new window and only hidden, not disposed, so the
                // object passed over stays alive.
                new GuiHlavniOkno(this).setVisible(true);
                setVisible(false);
            } catch (SQLException ex) {
                // odpojit works on the port stored statically by pripojit, so a new instance with
                // null arguments closes the port just opened; without this call the port would
                // stay open.
                new PripojeniSerialPort(null, null).odpojit();
                JOptionPane.showMessageDialog(this, "Nepodařilo se připojit k databázi.");
            }
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonPripojit;
    private javax.swing.JComboBox<String> jComboBoxPort;
    private javax.swing.JLabel jLabelPort;
    // End of variables declaration
}
