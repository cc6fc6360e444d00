/*
 * Shows the SKOLENI table in a Swing window and lets the user add, edit and delete trainings
 * through one shared JDBC connection. The constructor builds the widgets, gets the connection,
 * loads every training into the table and fills the store combo box with store names, in that
 * order, because each step needs the ones before it. Pressing a table row copies its columns into
 * the text fields and fetches its description. The insert, update and delete buttons read those
 * fields, commit on the shared connection and reload the full list. Picking a store narrows the
 * table to that store's trainings, and the clear-filter button reloads everything.
 */
package GUI;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import propojeni.Pripojeni;

/**
 * One window whose handlers all query through pripojeni; the text fields carry the pressed
 * training from the table to the update and delete buttons and to the employee dialog.
 */
public class EvidenceSkoleni extends javax.swing.JFrame {

    /**
     * Set once by setUpConnection and used by every query, update and commit; if getting it fails,
     * the constructor throws before any query runs.
     */
    private Connection pripojeni;  // Instance tridy Connection

    /** Creates new form EvidenceSkoleni */
    public EvidenceSkoleni() {
        // initComponents must come first because naplnTabulku and zjistiProdejny replace the
        // models of the table and combo box it creates; setUpConnection must come before both
        // because they query through pripojeni.
        initComponents();
        setUpConnection();
        naplnTabulku();
        zjistiProdejny();
        // With wrapping on, long descriptions break at the text area's width instead of running
        // off to the right.
        jTextAreaSkoleniPopis.setLineWrap(true);
    }
/**
 * Loads every SKOLENI row into a new table model and puts it on the table, which also drops any
 * store filter. The query selects POPISKOLENI, but sloupce leaves it out, so the table has five
 * columns and the description is fetched only when a row is pressed. On SQLException the error is
 * only logged and the table keeps its old model.
 */
private void naplnTabulku() {
        try (Statement prikaz = pripojeni.createStatement()) {
            ResultSet vysledek = prikaz.executeQuery("select IDSKOLENI, NAZEVSKOLENI, DATUMOD,DATUMDO,POPISKOLENI,IDPRODEJNY from SKOLENI ");
            // The order of this array sets the table's column order and also the model indexes 0
            // to 4 that jTableSkoleniPrehledMousePressed reads back into the text fields.
            String[] sloupce = {"IDSKOLENI", "NAZEVSKOLENI", "DATUMOD", "DATUMDO", "IDPRODEJNY"};
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            while (vysledek.next()) {
                Vector<String> radek = new Vector<>();
                for (String sloupec : sloupce) {
                // Each value is read by column label as text, so dates and numeric IDs reach the
                // table in whatever string form the driver returns.
                radek.add(vysledek.getString(sloupec));
                }
                model.addRow(radek);
            }
            jTableSkoleniPrehled.setModel(model);
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Creates the widgets, connects each listener to its handler method and lays them out with
     * GroupLayout; the table and combo models set here are placeholders that the constructor
     * replaces right after.
     */
    @SuppressWarnings("unchecked")     
    private void initComponents() {       
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableSkoleniPrehled = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextAreaSkoleniPopis = new javax.swing.JTextArea();
        jButtonZrusFiltr = new javax.swing.JButton();
        jComboBoxVyberProdejnu = new javax.swing.JComboBox<>();
        jButtonPridej = new javax.swing.JButton();
        jButtonUprav = new javax.swing.JButton();
        jButtonOdeber = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jTextFieldIDSkolH = new javax.swing.JTextField();
        jTextFieldNazevH = new javax.swing.JTextField();
        jTextFieldDatumOdH = new javax.swing.JTextField();
        jTextFieldDatumDoH = new javax.swing.JTextField();
        jTextFieldIDProdejnyH = new javax.swing.JTextField();
        // DISPOSE_ON_CLOSE makes closing release only this frame instead of exiting the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Evidence školení");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        jTableSkoleniPrehled.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // The listener reacts to presses: a double click delivers two presses, the first with
        // click count 1 and the second with count 2, and the handler relies on that order.
        jTableSkoleniPrehled.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTableSkoleniPrehledMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTableSkoleniPrehled);
jTextAreaSkoleniPopis.setColumns(20);
        jTextAreaSkoleniPopis.setRows(5);
        jScrollPane2.setViewportView(jTextAreaSkoleniPopis);
        jButtonZrusFiltr.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonZrusFiltr.setText("Zruš filtr");
        jButtonZrusFiltr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZrusFiltrActionPerformed(evt);
            }
        });
        jComboBoxVyberProdejnu.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBoxVyberProdejnu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxVyberProdejnuActionPerformed(evt);
            }
        });
        jButtonPridej.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonPridej.setText("Přidej školení");
        jButtonPridej.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPridejActionPerformed(evt);
            }
        });
        jButtonUprav.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonUprav.setText("Uprav školení");
        jButtonUprav.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUpravActionPerformed(evt);
            }
        });
        jButtonOdeber.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonOdeber.setText("Odeber školení");
        jButtonOdeber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOdeberActionPerformed(evt);
            }
        });
        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("ID školení:");
        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("Název školení:");
        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("Datum od:");
        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("Datum do:");
        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel5.setText("ID prodejny:");
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(37, 37, 37)
                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jScrollPane2)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 656, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jComboBoxVyberProdejnu, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonZrusFiltr, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                        .addGap(109, 109, 109)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        .addGap(39, 39, 39)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jTextFieldDatumDoH)
                            .addComponent(jTextFieldNazevH)
                            .addComponent(jTextFieldDatumOdH)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jTextFieldIDSkolH, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(jTextFieldIDProdejnyH)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(63, 63, 63)
                                .addComponent(jButtonPridej))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButtonUprav)
                                .addGap(18, 18, 18)
                                .addComponent(jButtonOdeber)))))
                .addGap(52, 52, 52))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jComboBoxVyberProdejnu, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonZrusFiltr))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jTextFieldIDSkolH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(jTextFieldNazevH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(jTextFieldDatumOdH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel4)
                            .addComponent(jTextFieldDatumDoH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel5)
                            .addComponent(jTextFieldIDProdejnyH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonPridej)
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jButtonUprav)
                            .addComponent(jButtonOdeber))
                        .addGap(0, 0, Short.MAX_VALUE)))
                )
        );
        // pack sizes the frame from the preferred sizes set in the layout; since
        // setResizable(false) was called, that size stays.
        pack();
    }
/**
 * A press with click count 1 copies the selected row into the text fields and loads its
 * description; a press with count 2 opens SkoleniZamVypisDialog instead. In a double click the
 * first press has already filled jTextFieldIDSkolH, so the dialog gets that row's ID. For example,
 * double-clicking the row with ID 7 first sets the field to "7", then opens the dialog for "7".
 */
private void jTableSkoleniPrehledMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTableSkoleniPrehledMousePressed
        int radek = jTableSkoleniPrehled.getSelectedRow();
        if (evt.getClickCount() == 2) {
            // Výpis zaměstnanců daného školení
            SkoleniZamVypisDialog dialog = new SkoleniZamVypisDialog(this, true);
            dialog.setLocationRelativeTo(null);
            // setIDSkoleni runs before naplnTabulku and both run before setVisible, so the dialog
            // loads its data for this ID before it is shown.
            dialog.setIDSkoleni(jTextFieldIDSkolH.getText());
            dialog.naplnTabulku();
            dialog.setVisible(true);
        } else {
            // The String casts hold because naplnTabulku and the store filter build every row from
            // Vector<String>; the placeholder model from initComponents holds only nulls, which
            // also cast.
            jTextFieldIDSkolH.setText((String) jTableSkoleniPrehled.getModel().getValueAt(radek, 0));
            jTextFieldNazevH.setText((String) jTableSkoleniPrehled.getModel().getValueAt(radek, 1));
            jTextFieldDatumOdH.setText((String) jTableSkoleniPrehled.getModel().getValueAt(radek, 2));
            jTextFieldDatumDoH.setText((String) jTableSkoleniPrehled.getModel().getValueAt(radek, 3));
            jTextFieldIDProdejnyH.setText((String) jTableSkoleniPrehled.getModel().getValueAt(radek, 4));
            // The description is kept out of the table model, so it is looked up by the ID just
            // copied into jTextFieldIDSkolH; if no row matches, the text area keeps the previous
            // training's text.
            try (PreparedStatement st = pripojeni.prepareStatement("SELECT POPISKOLENI FROM SKOLENI where IDSKOLENI = ?")) {
                st.setString(1, jTextFieldIDSkolH.getText());
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    String popis = rs.getString("POPISKOLENI");
                    jTextAreaSkoleniPopis.setText(popis);
                }

            } catch (SQLException ex) {
                Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_jTableSkoleniPrehledMousePressed

    /**
     * Shows only trainings whose store name equals the selected combo entry, joining SKOLENI to
     * prodejny on IDPRODEJNY. With nothing selected, String.valueOf turns null into "null", which
     * matches no row unless a store has that exact name. Rows are built as in naplnTabulku, so the
     * mouse handler reads them the same way.
     */
    private void jComboBoxVyberProdejnuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxVyberProdejnuActionPerformed
        try (PreparedStatement prikaz = pripojeni.prepareStatement("select IDSKOLENI, NAZEVSKOLENI, DATUMOD,DATUMDO,POPISKOLENI,IDPRODEJNY from SKOLENI join prodejny using(idprodejny) where nazevprodejny = ?")) {
            prikaz.setString(1, String.valueOf(jComboBoxVyberProdejnu.getSelectedItem()));
            ResultSet vysledek = prikaz.executeQuery();
            String[] sloupce = {"IDSKOLENI", "NAZEVSKOLENI", "DATUMOD", "DATUMDO", "IDPRODEJNY"};
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            while (vysledek.next()) {
                Vector<String> radek = new Vector<>();
                for (String sloupec : sloupce) {
                radek.add(vysledek.getString(sloupec));
                }
                model.addRow(radek);
            }
            jTableSkoleniPrehled.setModel(model);
        } catch (SQLException ex) {
            // On SQLException a message is shown and the table keeps the rows it had.
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebylo vybráno žádné školení.");
        }
    }//GEN-LAST:event_jComboBoxVyberProdejnuActionPerformed

    // Přidej školení do databáze 
    private void jButtonPridejActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonPridejActionPerformed
    // IDSKOLENI is not in the column list, so the new row's ID is left to the database; the dates
    // and the description are sent exactly as typed.
    try (PreparedStatement pst = pripojeni.prepareStatement("INSERT INTO SKOLENI(NAZEVSKOLENI,DATUMOD,DATUMDO, POPISKOLENI,IDPRODEJNY) VALUES (?, ?,?,?,?)")) {

            pst.setString(1, jTextFieldNazevH.getText());
            pst.setString(2, jTextFieldDatumOdH.getText());
            pst.setString(3, jTextFieldDatumDoH.getText());
            pst.setString(4, jTextAreaSkoleniPopis.getText());
            // The store ID is parsed before executeUpdate, so a blank or non-numeric value ends in
            // the NumberFormatException catch and nothing is inserted; "12" binds 12, while "12a"
            // fails.
            pst.setInt(5, Integer.parseInt(jTextFieldIDProdejnyH.getText()));

            pst.executeUpdate();
            JOptionPane.showMessageDialog(null, "Školení úspěšně vloženo.");
            // commit() runs after the success message and only logs its own errors; naplnTabulku
            // then reloads all rows, so a store filter active before the insert is gone.
            commit();
            naplnTabulku();

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebylo vybráno žádné školení.");
        }
    }//GEN-LAST:event_jButtonPridejActionPerformed
    
    /**
     * Updates the row whose ID is in jTextFieldIDSkolH with the other fields and the description.
     * Unlike the insert, the store ID is bound as a string here, so how a non-numeric value is
     * handled is up to the database.
     */
    private void jButtonUpravActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonUpravActionPerformed
        try (PreparedStatement pst = pripojeni.prepareStatement("UPDATE SKOLENI SET NAZEVSKOLENI=?, DATUMOD=?, DATUMDO=?, POPISKOLENI=?, IDPRODEJNY=?"
                    + "WHERE IDSKOLENI = ?")) {

            pst.setString(1, jTextFieldNazevH.getText());
            pst.setString(2, jTextFieldDatumOdH.getText());
            pst.setString(3, jTextFieldDatumDoH.getText());
            pst.setString(4, jTextAreaSkoleniPopis.getText());
            pst.setString(5, jTextFieldIDProdejnyH.getText());
            // Only the training ID is parsed, so an empty ID field, for example before any row was
            // pressed, ends in the NumberFormatException catch. An ID that matches no row updates
            // nothing, yet the success message still appears.
            pst.setInt(6, Integer.parseInt(jTextFieldIDSkolH.getText()));

            pst.executeUpdate();
            JOptionPane.showMessageDialog(null, "Školeno upraveno.");
            commit();
            naplnTabulku();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebylo vybráno žádné školení.");
        }
    }//GEN-LAST:event_jButtonUpravActionPerformed

   private void jButtonOdeberActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOdeberActionPerformed
        // Deletes by the ID in jTextFieldIDSkolH; afterwards the text fields and description still
        // hold the deleted row's values, while naplnTabulku refreshes only the table.
        try (PreparedStatement smazat = pripojeni.prepareStatement("DELETE from SKOLENI WHERE IDSKOLENI=?")) {
            // The message below is shown whatever number of rows is removed, zero included. An
            // empty ID field, when no training is selected, ends in the second catch.
            smazat.setInt(1, Integer.parseInt(jTextFieldIDSkolH.getText()));
            smazat.executeUpdate();
            JOptionPane.showMessageDialog(null, "Školení smazáno.");
            commit();
            naplnTabulku();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebylo vybráno žádné školení.");
        }
    }//GEN-LAST:event_jButtonOdeberActionPerformed

    /**
     * Reached from the window listener registered in initComponents when the user closes the
     * frame; dispose releases the frame's resources.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Reloads all trainings; the combo box still shows the last chosen store even though the table
     * is no longer filtered by it.
     */
    private void jButtonZrusFiltrActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonZrusFiltrActionPerformed
        naplnTabulku();
    }//GEN-LAST:event_jButtonZrusFiltrActionPerformed

/**
 * Replaces the placeholder combo items with every store name, in the order the query returns them.
 * Two stores with the same name appear twice, and picking either lists the trainings of both,
 * since the filter matches by name. On SQLException the combo keeps its placeholder items.
 */
private void zjistiProdejny() {
        try (Statement prikaz = pripojeni.createStatement()) {
            ResultSet vysledek = prikaz.executeQuery("select nazevprodejny from prodejny");
            ArrayList<String> listProdejen = new ArrayList<>();

            while (vysledek.next()) {
                listProdejen.add(vysledek.getString(1));
            }

            DefaultComboBoxModel model = new DefaultComboBoxModel<>();

            for (String prodejna : listProdejen) {
                model.addElement(prodejna);
            }

            // DefaultComboBoxModel selects the first name added, so the combo shows a store as
            // soon as the list loads.
            jComboBoxVyberProdejnu.setModel(model);

        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Public, so code outside this class can commit through this window's connection; here it runs
     * after each successful insert, update and delete, and failures are only logged.
     */
    public void commit() {   
        try {
            pripojeni.commit();  // Potvrzení změn v databázi
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void setUpConnection() {   // Metoda pro připojení k databázi
        try {
            // On failure the error is logged, the user is told, and the window is not built.
            pripojeni = Pripojeni.ziskejPripojeni();   // Použití tovární metody na získání připojení k databázi
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Nepodařilo se připojit k databázi.");
            // Rethrowing as an unchecked exception ends the constructor before naplnTabulku, which
            // would otherwise call createStatement on a null pripojeni.
            throw new IllegalStateException(ex);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonOdeber;
    private javax.swing.JButton jButtonPridej;
    private javax.swing.JButton jButtonUprav;
    private javax.swing.JButton jButtonZrusFiltr;
    /**
     * Raw type; zjistiProdejny fills it with store names and the filter handler reads the
     * selection as text through getSelectedItem.
     */
    private javax.swing.JComboBox jComboBoxVyberProdejnu;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTableSkoleniPrehled;
    /**
     * Holds the description of the pressed training; it is sent as POPISKOLENI by both insert and
     * update.
     */
    private javax.swing.JTextArea jTextAreaSkoleniPopis;
    private javax.swing.JTextField jTextFieldDatumDoH;
    private javax.swing.JTextField jTextFieldDatumOdH;
    /**
     * The insert parses this to an int before binding, while the update sends the text unchanged.
     */
    private javax.swing.JTextField jTextFieldIDProdejnyH;
    /**
     * Holds the ID of the last pressed row, or whatever the user typed; update, delete and the
     * double-click dialog all read it, and it is not cleared after a delete.
     */
    private javax.swing.JTextField jTextFieldIDSkolH;
    private javax.swing.JTextField jTextFieldNazevH;
    // End of variables declaration//GEN-END:variables
    
}
