/*
 * Shows the rows of the dodavatel table in a window, lets the user filter them by a country code
 * taken from the zeme table, and inserts, updates or deletes suppliers using four text fields. The
 * constructor builds the widgets, then opens the connection held in pripojeni, then loads the
 * table and the country list. Every later handler reuses that one connection. Clicking a table row
 * copies its four values into the text fields, and the update and delete buttons read the supplier
 * ID back from the first field. Each successful edit calls commit and then reloads the whole
 * unfiltered table.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import propojeni.Pripojeni;

/**
 * A frame that is disposed on close. pripojeni is assigned only in setUpConnection, which only the
 * constructor calls, so the frame keeps one connection for its whole life.
 */
public class EvidenceDodavatelu extends javax.swing.JFrame {

    /**
     * Every query, update and commit in this class goes through this connection. It must be
     * non-null before naplnTabulku or zjistiZeme run.
     */
    private Connection pripojeni;

    public EvidenceDodavatelu() {
        
        // Widgets are created first because the loading methods below call setModel on the table
        // and the combo box. In the reverse order they would dereference null fields.
        initComponents();
        // The connection must exist before the two loading calls, which use pripojeni. If it
        // cannot be obtained, the IllegalStateException from setUpConnection ends construction
        // here.
        setUpConnection();

        // Loads all suppliers without a filter. The country filter applies only when the combo box
        // fires its action.
        naplnTabulku();
        zjistiZeme();
    }
  //Naplnění tabulky z tabulky dodavatel
    private void naplnTabulku()
    {
        // Try-with-resources closes the Statement, and by JDBC rules that also closes its
        // ResultSet, so the results are read in full inside the block.
        try (Statement prikaz = pripojeni.createStatement()) {
            ResultSet vysledek = prikaz.executeQuery("select iddodavatele, nazevdodavatele, kontakt, zemedodavatele from dodavatel");
            // These names do two jobs: they are the table headers and the column labels looked up
            // in each result row. They must therefore match the select list above.
            String[] sloupce = {"iddodavatele", "nazevdodavatele", "kontakt", "zemedodavatele"};
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            while (vysledek.next()) {
                Vector<String> radek = new Vector<>();
                for (String sloupec : sloupce) {
                    // Every value is read as text, including the numeric ID. vyplnTXTFieldy later
                    // casts the cells back to String, and the edit handlers parse the ID with
                    // Integer.parseInt.
                    radek.add(vysledek.getString(sloupec));
                }
                model.addRow(radek);
            }

            // A fresh model replaces the old one, so rows never pile up across reloads. On
            // SQLException this line is skipped and the table keeps what it showed before.
            jTableDodavatele.setModel(model);
        } catch (SQLException ex) {
            // The error is only logged and no dialog is shown, so the user does not see that a
            // reload failed.
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Fills the country filter with each distinct kodzeme from zeme, in the order the database
     * returns them.
     */
    private void zjistiZeme() {

        try (Statement prikaz = pripojeni.createStatement()) {

            ResultSet vysledek = prikaz.executeQuery("select distinct kodzeme from zeme");

            ArrayList<String> listZemi = new ArrayList<>();

            while (vysledek.next()) {
                listZemi.add(vysledek.getString(1));
            }

            // A new model is built instead of clearing the old one. DefaultComboBoxModel selects
            // the first non-null element added, so a non-empty list starts with its first code
            // selected.
            DefaultComboBoxModel model = new DefaultComboBoxModel();

            for (String zeme : listZemi) {
                model.addElement(zeme);

            }

            // If the query fails, this line is not reached and the combo box keeps the items set
            // in initComponents.
            jComboBoxZemeDodavatele.setModel(model);
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Stores the connection from Pripojeni.ziskejPripojeni in pripojeni. On failure it logs the
     * error, shows a dialog, then throws.
     */
    private void setUpConnection() {

        try {
            pripojeni = Pripojeni.ziskejPripojeni();
        } catch (SQLException ex) {
            // Without a connection the window is not built, and the user is told why.
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Nepodařilo se připojit k databázi.");
            // The unchecked rethrow stops the constructor. Code that creates this frame gets the
            // exception instead of an instance with a null connection.
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTableDodavatele = new JTable();
        jComboBoxZemeDodavatele = new JComboBox<>();        
        jLabel1 = new JLabel();
        jButtonZrusFiltr = new JButton();
        jButtonPridej = new JButton();
        jButtonUprav = new JButton();
        jButtonSmaz = new JButton();
        jLabelIdTXT = new JLabel();
        jLabelNazevTXT = new JLabel();
        jLabelKontaktTXT = new JLabel();
        jLabelZemeTXT = new JLabel();
        jTextFieldIDH = new JTextField();
        jTextFieldNazevH = new JTextField();
        jTextFieldKontaktH = new JTextField();
        jTextFieldZemeH = new JTextField();

        // On closing, the listener added below disposes the frame and this setting disposes it
        // again. A second dispose of the same window has no further effect.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Evidence dodavatelů");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // This four-row model with generic headers stays visible only if naplnTabulku fails,
        // because a successful load replaces it.
        jTableDodavatele.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        // A mouse press anywhere on the table copies the selected row into the text fields through
        // vyplnTXTFieldy.
        jTableDodavatele.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTableDodavateleMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTableDodavatele);

        jComboBoxZemeDodavatele.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // Every selection change in the combo box runs the filtered query again.
        jComboBoxZemeDodavatele.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxZemeDodavateleActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("Zemi pro kterou dodavatel zajišťuje zboží:");
        

        jButtonZrusFiltr.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonZrusFiltr.setText("Zruš filtr");
        jButtonZrusFiltr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZrusFiltrActionPerformed(evt);
            }
        });

        jButtonPridej.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonPridej.setText("Přidej dodavatele");
        jButtonPridej.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPridejActionPerformed(evt);
            }
        });

        jButtonUprav.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonUprav.setText("Uprav dodavatele");
        jButtonUprav.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUpravActionPerformed(evt);
            }
        });

        jButtonSmaz.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonSmaz.setText("Smazat dodavatele");
        jButtonSmaz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSmazActionPerformed(evt);
            }
        });

        jLabelIdTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabelIdTXT.setText("ID dodavatele:");

        jLabelNazevTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabelNazevTXT.setText("Nazev dodavatele:");

        jLabelKontaktTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabelKontaktTXT.setText("Kontakt:");

        jLabelZemeTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabelZemeTXT.setText("Země dodavatele:");

        // Horizontally, after a 40 px left gap: the filter label (267 px), the combo box (247 px)
        // and the filter button form the top row. Below them the 460 px table sits beside a column
        // of labels, fields and the three edit buttons.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE)
                                        .addGap(40, 40, 40)
                                        .addComponent(jComboBoxZemeDodavatele, GroupLayout.PREFERRED_SIZE, 247, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButtonZrusFiltr)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 460, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(73, 73, 73)
                                                        .addComponent(jButtonPridej)
                                                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addGap(12, 12, 12)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(jLabelNazevTXT)
                                                                                .addComponent(jLabelKontaktTXT)
                                                                                .addComponent(jLabelZemeTXT)
                                                                                .addComponent(jLabelIdTXT))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(jTextFieldIDH)
                                                                                .addComponent(jTextFieldZemeH)
                                                                                .addComponent(jTextFieldKontaktH)
                                                                                .addComponent(jTextFieldNazevH)))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(jButtonUprav)
                                                                        .addGap(8, 8, 8)
                                                                        .addComponent(jButtonSmaz)))
                                                        .addContainerGap())))))
        );
        // Vertically, the filter row sits on top. The right column stacks the ID, name, contact
        // and country rows, then Pridej, then the Uprav and Smaz pair. The 235 px table is aligned
        // to the bottom of that column.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jComboBoxZemeDodavatele, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel1)
                                .addComponent(jButtonZrusFiltr))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(22, 22, 22)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jLabelIdTXT, javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(jTextFieldIDH, javax.swing.GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jLabelNazevTXT)
                                                .addComponent(jTextFieldNazevH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jLabelKontaktTXT)
                                                .addComponent(jTextFieldKontaktH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jLabelZemeTXT)
                                                .addComponent(jTextFieldZemeH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jButtonPridej)
                                        .addGap(5, 5, 5)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jButtonUprav)
                                                .addComponent(jButtonSmaz)))
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGap(18, 18, Short.MAX_VALUE)
                                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(37, Short.MAX_VALUE))
        );

        // pack sizes the frame to the layout's preferred sizes. Those sizes then stay fixed
        // because the frame is not resizable.
        pack();
    }

   
    /**
     * Replaces the table with the suppliers whose zemedodavatele equals the selected code, using
     * the same four columns and the same row building as naplnTabulku.
     */
    private void jComboBoxZemeDodavateleActionPerformed(java.awt.event.ActionEvent evt) {

        try (PreparedStatement prikaz = pripojeni.prepareStatement("select iddodavatele, nazevdodavatele, kontakt,zemedodavatele from dodavatel where zemedodavatele = ?")) {
            // If nothing is selected, String.valueOf turns null into the text "null", and that
            // text becomes the compared value.
            prikaz.setString(1, String.valueOf(jComboBoxZemeDodavatele.getSelectedItem()));

            ResultSet vysledek = prikaz.executeQuery();

            String[] sloupce = {"iddodavatele", "nazevdodavatele", "kontakt", "zemedodavatele"};

            DefaultTableModel model = new DefaultTableModel(sloupce, 0);

            while (vysledek.next()) {

                Vector<String> radek = new Vector<>();
                for (String sloupec : sloupce) {

                    radek.add(vysledek.getString(sloupec));

                }
                model.addRow(radek);
            }

            // Filtering swaps the whole model. Zruš filtr and every successful edit bring back the
            // unfiltered list through naplnTabulku, while the combo box keeps showing the last
            // code.
            jTableDodavatele.setModel(model);
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Copies the selected row's four cells into the edit fields, ID first. The view row index is
     * used directly on the model, which works because the table has no sorter. A row must be
     * selected, since getSelectedRow returns -1 when none is.
     */
    private void vyplnTXTFieldy() throws SQLException {
        int radek = jTableDodavatele.getSelectedRow();
        jTextFieldIDH.setText((String) jTableDodavatele.getModel().getValueAt(radek, 0));
        jTextFieldNazevH.setText((String) jTableDodavatele.getModel().getValueAt(radek, 1));
        jTextFieldKontaktH.setText((String) jTableDodavatele.getModel().getValueAt(radek, 2));
        jTextFieldZemeH.setText((String) jTableDodavatele.getModel().getValueAt(radek, 3));

    }

    /**
     * Removes the filter by reloading every supplier. The combo box selection is left as it was.
     */
    private void jButtonZrusFiltrActionPerformed(java.awt.event.ActionEvent evt) {

        naplnTabulku();
    }
    //Vložení nového dodavatele do tabulky podle údajů v TXTFieldech.

    private void jButtonPridejActionPerformed(java.awt.event.ActionEvent evt) {

        // Only the name, contact and country are inserted. iddodavatele is not supplied, and the
        // ID field's content is not used by this handler.
        try (PreparedStatement pst = pripojeni.prepareStatement("INSERT INTO dodavatel(nazevdodavatele, kontakt,ZEMEDODAVATELE) VALUES (?, ?, ?)")) {
            pst.setString(1, jTextFieldNazevH.getText());
            pst.setString(2, jTextFieldKontaktH.getText());
            // The country comes from the free-text field, not the combo box, so whatever code the
            // user typed is sent unchanged.
            pst.setString(3, jTextFieldZemeH.getText());
            pst.executeUpdate();

            // The success dialog appears after executeUpdate returns but before commit runs.
            // commit logs its own failure instead of reporting it here.
            JOptionPane.showMessageDialog(null, "Dodavatel úspěšně vložen.");
            commit();
            // Reloading shows the new row and also drops any active country filter.
            naplnTabulku();
        } catch (SQLException ex) {

            // Any SQLException, such as one caused by empty or invalid field values, ends in this
            // one message. Nothing is logged, and commit is not reached.
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");

        }
    }

    /**
     * Runs on every press over the table, so the fields always follow the last pressed row.
     */
    private void jTableDodavateleMousePressed(java.awt.event.MouseEvent evt) {
        
        try {
            vyplnTXTFieldy();
        } catch (SQLException ex) {
            
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        }
    }

    private void jButtonUpravActionPerformed(ActionEvent evt) {
        
        // Overwrites the name, contact and country of the row whose ID is in the first field. All
        // three text fields are sent, even unchanged ones. For example, ID "12" with an edited
        // contact rewrites all three columns of row 12.
        try (PreparedStatement pst = pripojeni.prepareStatement("UPDATE dodavatel SET nazevdodavatele=?, kontakt=?, zemedodavatele=?WHERE iddodavatele = ?")) {
            pst.setString(1, jTextFieldNazevH.getText());
            pst.setString(2, jTextFieldKontaktH.getText());
            pst.setString(3, jTextFieldZemeH.getText());
            // The ID field must hold a decimal integer, such as "12". Otherwise no supplier was
            // picked, which the second catch reports.
            pst.setInt(4, Integer.parseInt(jTextFieldIDH.getText()));
            // Integer.parseInt is evaluated before this call, so with an unparsable ID no
            // statement is sent to the database.
            pst.executeUpdate();

            JOptionPane.showMessageDialog(null, "Dodavatel upraven.");
            commit();
            // The text fields keep their values after the reload, so the same supplier can be
            // edited again without selecting it again.
            naplnTabulku();
        } catch (SQLException ex) {
            // Unlike insert and delete, an update failure is both logged and shown to the user.
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebyl vybrán žádný dodavatel.");
        }
    }

    private void jButtonSmazActionPerformed(java.awt.event.ActionEvent evt) {

        // Deletes the supplier whose ID is in the first text field, using the same
        // parse-then-execute order as the update.
        try (PreparedStatement smazat = pripojeni.prepareStatement("DELETE from dodavatel WHERE iddodavatele=?")) {

            // An empty or non-numeric ID field means no row was picked. A database error is
            // reported as the other edits report it.
            smazat.setInt(1, Integer.parseInt(jTextFieldIDH.getText()));
            smazat.executeUpdate();

            JOptionPane.showMessageDialog(null, "Dodavatel úspěšně smazán.");
            // Commit comes first, then the reload. The text fields still show the deleted supplier
            // afterwards.
            commit();
            naplnTabulku();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");

        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebyl vybrán žádný dodavatel.");
        }

    }

    /**
     * Disposes only this frame when its close box is used.
     */
    private void formWindowClosing(WindowEvent evt) {

        this.dispose();
    }
    private JButton jButtonPridej;
    private JButton jButtonSmaz;
    private JButton jButtonZrusFiltr;
    private JButton jButtonUprav;
    /**
     * Raw type: it receives the untyped DefaultComboBoxModel built in zjistiZeme.
     */
    private JComboBox jComboBoxZemeDodavatele;
    private JLabel jLabel1;
    private JLabel jLabelIdTXT;
    private JLabel jLabelKontaktTXT;
    private JLabel jLabelNazevTXT;
    private JLabel jLabelZemeTXT;
    private JScrollPane jScrollPane1;
    private JTable jTableDodavatele;
    /**
     * Holds the supplier ID as text. Update and delete parse it with Integer.parseInt, and insert
     * does not read it.
     */
    private JTextField jTextFieldIDH;
    private JTextField jTextFieldKontaktH;
    private JTextField jTextFieldNazevH;
    private JTextField jTextFieldZemeH;
    

    /**
     * Commits the shared connection after each successful insert, update or delete. A failure,
     * including commit being called while auto-commit is on, is logged and not passed on, so the
     * callers still reload the table.
     */
    public void commit() {
        try {
            pripojeni.commit();
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
