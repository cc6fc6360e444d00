/*
 * Swing window for keeping a register of workers, with each action done directly against the
 * database through JDBC. The constructor builds the widgets, opens the connection, fills the store
 * combo box with store names and fills the table with every worker. Clicking a table row copies
 * its five cells into the text fields, and the add, edit, dismiss and raise-salary buttons read
 * those fields. Each button runs its SQL, commits and reloads the full table. Picking a store
 * narrows the table to that store's workers, and the clear-filter button shows everyone again.
 */
package GUI;

import java.sql.CallableStatement;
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
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import propojeni.Pripojeni;

/**
 * Every method runs from the constructor or from a Swing listener, so all of them share the
 * pripojeni field and the widget fields declared at the end of the class.
 */
public class EvidencePracovniku extends javax.swing.JFrame {

    /**
     * Set once by setUpConnection. All queries, updates and commit() calls in this class go
     * through it, except the stored procedure call in zvysMzdu, which asks Pripojeni for a
     * connection itself.
     */
    private Connection pripojeni;

    /**
     * Creates new form EvidencePracovniku
     */
    public EvidencePracovniku() {
        // This has to run first, because the two loaders below replace the models of ProdejnyCBX
        // and TabulkaPracovnici, and those fields are still null until initComponents creates the
        // widgets.
        initComponents();
        // The connection has to be opened before the two loaders below use it. If ziskejPripojeni
        // fails, setUpConnection tells the user and the window is not built.
        setUpConnection();
        // Replaces the placeholder combo items with real store names, sorted by name.
        zjistiProdejny();
        // Shows all workers, with no store filter applied.
        naplnTabulku();
    }

    /**
     * Naplní tabulku informacemi spjanými s pracovníky z tabulky Pracovnici
     */
    private void naplnTabulku() {
        // The statement is closed by try-with-resources, and under JDBC closing a statement also
        // closes its open ResultSet.
        try (Statement prikaz = pripojeni.createStatement()) {
            // Ordering by idprodejny keeps each store's workers next to each other in the table.
            ResultSet vysledek = prikaz.executeQuery("SELECT idpracovnika,jmeno,prijmeni,plat,idprodejny FROM pracovnici order by idprodejny");
            // This array serves as both the table headers and the column labels read from the
            // result set. Its order fixes the table column indexes that vyplnTXTFieldy reads: 0 is
            // the worker id, 1 the first name, 2 the surname, 3 the salary and 4 the store id.
            String[] sloupce = {"idpracovnika", "jmeno", "prijmeni", "plat", "idprodejny"};//přiřadí hlasky
            // A fresh model with zero rows is built on each call, so a reload replaces the old
            // rows instead of appending to them.
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            while (vysledek.next()) {
                Vector<String> radek = new Vector<String>();
                for (String sloupec : sloupce) {
                    // getString returns every column as text, including the numeric salary and
                    // ids. So every cell holds a String or null, which the String casts in
                    // vyplnTXTFieldy depend on.
                    radek.add(vysledek.getString(sloupec));
                }
                model.addRow(radek);
            }
            // The model is swapped in only after all rows are read, so a query that fails part-way
            // leaves the previous table contents showing.
            TabulkaPracovnici.setModel(model);
        } catch (SQLException ex) {
            // The error is only logged, and the table keeps whatever it showed before.
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Commituje změny do databáze
     */
    public void commit() {
        // Commits whatever is pending on pripojeni. The button handlers call it after each change,
        // and a failure is only logged, with no message to the user.
        try {
            pripojeni.commit();
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Naplní tabulku pracovníky prodejny vybrané v rozbalovacím seznamu.
     */
    private void filtrujDleProdejny() {
        // Joins each worker to their store on idprodejny and filters by store name, not by id,
        // because the combo box holds names. LIKE matches an ordinary name exactly, but a name
        // containing % or _ would match as a pattern. There is no ORDER BY here, unlike in
        // naplnTabulku.
        try (PreparedStatement prikaz = pripojeni.prepareStatement("select idpracovnika,jmeno,prijmeni,plat,idprodejny from pracovnici join prodejny using(idprodejny) where nazevprodejny like ?")) {
            // With nothing selected, getSelectedItem returns null, and String.valueOf turns that
            // into the four-letter text "null". That text is then bound and matched like any other
            // name.
            prikaz.setString(1, String.valueOf(ProdejnyCBX.getSelectedItem()));
            ResultSet vysledek = prikaz.executeQuery();
            // The same column list as in naplnTabulku, so a filtered table keeps the column
            // indexes that vyplnTXTFieldy relies on.
            String[] sloupce = {"idpracovnika", "jmeno", "prijmeni", "plat", "idprodejny"};//přiřadí hlasky
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            while (vysledek.next()) {
                Vector<String> radek = new Vector<String>();
                for (String sloupec : sloupce) {
                    radek.add(vysledek.getString(sloupec));
                }
                model.addRow(radek);
            }
            TabulkaPracovnici.setModel(model);
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Získá informace o všech prodejnách.
     */
    private void zjistiProdejny() {
        // Only the store names are loaded. The ids are not kept anywhere, so filtering later goes
        // by name through the join in filtrujDleProdejny.
        try (Statement prikaz = pripojeni.createStatement()) {
            ResultSet vysledek = prikaz.executeQuery("select nazevprodejny from prodejny order by nazevprodejny");
            ArrayList<String> listProdejen = new ArrayList<>();
            while (vysledek.next()) {
                // Column 1 is nazevprodejny, the only column selected. An empty prodejny table
                // gives an empty combo box.
                listProdejen.add(vysledek.getString(1));
            }
            // The new model replaces the generated placeholder items "Item 1" to "Item 4".
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            for (String prodejna : listProdejen) {
                model.addElement(prodejna);
            }
            ProdejnyCBX.setModel(model);
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Vyplní textafieldy informacemi, když je vybrán řádek z Tabulky pracovníků.
     */
    private void vyplnTXTFieldy() {
        // The row index comes from the JTable view. This class sets no row sorter, so it equals
        // the model row index passed to getValueAt below.
        int radek = TabulkaPracovnici.getSelectedRow();
        // The casts hold because both loaders fill every cell through getString. The text put into
        // these fields is what the edit, dismiss and raise handlers later parse back into numbers.
        IdPracovnikaField.setText((String) TabulkaPracovnici.getModel().getValueAt(radek, 0));
        JmenoField.setText((String) TabulkaPracovnici.getModel().getValueAt(radek, 1));
        PrijmeniField.setText((String) TabulkaPracovnici.getModel().getValueAt(radek, 2));
        PlatField.setText((String) TabulkaPracovnici.getModel().getValueAt(radek, 3));
        IdProdejnyField.setText((String) TabulkaPracovnici.getModel().getValueAt(radek, 4));
    }

    /**
     * Upraví hodnoty pracovníka, který byl vybrán v Tabulce pracovníků.  
     * @param idprodejny id prodejny
     * @param plat mzda pracovníka
     * @param idpracovnika id pracovníka
     */
    private void upravPracovnika(int idprodejny, int plat, int idpracovnika) {
        // Only the store and the salary are changed. Edits made to the first name or surname
        // fields are not sent. The row is picked by worker id.
        try (PreparedStatement pst = pripojeni.prepareStatement("UPDATE pracovnici SET idprodejny=?, plat=? WHERE idpracovnika = ?")) {
            pst.setInt(1, idprodejny);
            pst.setInt(2, plat);
            pst.setInt(3, idpracovnika);
            // executeUpdate returns the number of matching rows, and that count is not read here.
            pst.executeUpdate();
            // This commits the update straight away. UpravPracovnikaButtonActionPerformed calls
            // commit() again after this method returns.
            this.commit();
            // Shown only when the update and the commit both returned without an SQLException.
            JOptionPane.showMessageDialog(null, "Pracovník upraven.");
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget, connects each listener to its handler method further down, and
        // sets up the fixed layout. The table and combo box get placeholder models that the
        // constructor replaces right after this method returns.
        jScrollPane1 = new javax.swing.JScrollPane();
        TabulkaPracovnici = new javax.swing.JTable();
        PridejPracovnikaButton = new javax.swing.JButton();
        UpravPracovnikaButton = new javax.swing.JButton();
        JmenoTXT = new javax.swing.JLabel();
        PrijmeniTXT = new javax.swing.JLabel();
        PlatTXT = new javax.swing.JLabel();
        IdProdejnyTXT = new javax.swing.JLabel();
        JmenoField = new javax.swing.JTextField();
        PrijmeniField = new javax.swing.JTextField();
        PlatField = new javax.swing.JTextField();
        IdProdejnyField = new javax.swing.JTextField();
        jButtonPropustit = new javax.swing.JButton();
        ProdejnyCBX = new javax.swing.JComboBox<>();
        IdPracovnikaTXT = new javax.swing.JLabel();
        IdPracovnikaField = new javax.swing.JTextField();
        ZvysitPlatField = new javax.swing.JTextField();
        ZvysitPlatButton = new javax.swing.JButton();
        ZrusFiltrButton = new javax.swing.JButton();
        jTextFieldduvodPropusteni = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE closes and releases only this window, not the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Evidence pracovníků");
        setResizable(false);
        // The closing handler calls dispose as well, on top of what the default close operation
        // already does.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // This four-column placeholder with "Title" headers is never shown with data, because
        // naplnTabulku sets a five-column model in the constructor.
        TabulkaPracovnici.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        // Only a mouse press copies a row into the text fields. Moving the selection with the
        // keyboard leaves the fields unchanged.
        TabulkaPracovnici.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                TabulkaPracovniciMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(TabulkaPracovnici);

        PridejPracovnikaButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        PridejPracovnikaButton.setText("Přidej pracovníka");
        PridejPracovnikaButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PridejPracovnikaButtonActionPerformed(evt);
            }
        });

        UpravPracovnikaButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        UpravPracovnikaButton.setText("Uprav pracovníka");
        UpravPracovnikaButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                UpravPracovnikaButtonActionPerformed(evt);
            }
        });

        JmenoTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        JmenoTXT.setText("Jméno:");

        PrijmeniTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        PrijmeniTXT.setText("Příjmení:");

        PlatTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        PlatTXT.setText("Plat:");

        IdProdejnyTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        IdProdejnyTXT.setText("ID prodejny:");

        jButtonPropustit.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonPropustit.setText("Propustit pracovníka");
        jButtonPropustit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPropustitActionPerformed(evt);
            }
        });

        ProdejnyCBX.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Fires when the combo selection changes, and the handler then refilters the table by the
        // selected store name.
        ProdejnyCBX.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ProdejnyCBXActionPerformed(evt);
            }
        });

        IdPracovnikaTXT.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        IdPracovnikaTXT.setText("ID pracovníka:");

        ZvysitPlatButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        ZvysitPlatButton.setText("Zvýšit plat");
        ZvysitPlatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ZvysitPlatButtonActionPerformed(evt);
            }
        });

        ZrusFiltrButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        ZrusFiltrButton.setText("Zruš filtr");
        ZrusFiltrButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ZrusFiltrButtonActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("Důvod propuštění:");

        // GroupLayout puts the table, 554 pixels wide, on the left. The right column holds the
        // filter row, then the labelled fields, then the action buttons. With setResizable(false),
        // pack() fixes the window at these preferred sizes.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 554, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(layout.createSequentialGroup()
                                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                        .addComponent(JmenoTXT)
                                                                                        .addComponent(PlatTXT)
                                                                                        .addComponent(IdProdejnyTXT)
                                                                                        .addComponent(IdPracovnikaTXT))
                                                                                .addGap(36, 36, 36))
                                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                                                .addComponent(PrijmeniTXT, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(18, 18, 18)))
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(PrijmeniField, javax.swing.GroupLayout.Alignment.TRAILING)
                                                                        .addComponent(PlatField, javax.swing.GroupLayout.Alignment.TRAILING)
                                                                        .addComponent(IdProdejnyField)
                                                                        .addComponent(JmenoField)
                                                                        .addComponent(IdPracovnikaField)))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(ProdejnyCBX, javax.swing.GroupLayout.PREFERRED_SIZE, 243, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(ZrusFiltrButton)
                                                                .addGap(0, 0, Short.MAX_VALUE))) //filtr
                                                .addContainerGap())
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(ZvysitPlatField, javax.swing.GroupLayout.PREFERRED_SIZE, 147, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(ZvysitPlatButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(jTextFieldduvodPropusteni)))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(PridejPracovnikaButton, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(UpravPracovnikaButton, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(67, 67, 67)
                                                                .addComponent(jButtonPropustit)))
                                                .addGap(0, 0, Short.MAX_VALUE))))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addGap(0, 17, Short.MAX_VALUE)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(ProdejnyCBX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(ZrusFiltrButton)) //filtr
                                                .addGap(36, 36, 36)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE) //id pracovnika
                                                        .addComponent(IdPracovnikaTXT)
                                                        .addComponent(IdPracovnikaField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()//nápisy
                                                                .addComponent(JmenoTXT)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(PrijmeniTXT)
                                                                .addGap(23, 23, 23)
                                                                .addComponent(PlatTXT)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(IdProdejnyTXT))
                                                        .addGroup(layout.createSequentialGroup()//fieldy
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                                        .addGroup(layout.createSequentialGroup()
                                                                                .addComponent(JmenoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(PrijmeniField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(34, 34, 34))
                                                                        .addComponent(PlatField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGap(18, 18, 18)
                                                                .addComponent(IdProdejnyField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))) //prodejny
                                                .addGap(41, 41, 41)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(PridejPracovnikaButton)
                                                        .addComponent(UpravPracovnikaButton))
                                                .addGap(5, 5, 5)
                                                .addComponent(jButtonPropustit)//propuštění
                                                .addGap(18, 18, 18)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jTextFieldduvodPropusteni, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel1))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(ZvysitPlatField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(ZvysitPlatButton))//výšení mzdy
                                        ))
                                .addGap(38, 38, 38))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Tlačítko pro upravení pracovníka.
     * @param evt 
     */
    private void UpravPracovnikaButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_UpravPracovnikaButtonActionPerformed
        // Empty or non-numeric text in any of the three fields throws NumberFormatException, which
        // skips the update, the commit and the reload and shows the "no worker selected" message.
        try {
            // The worker id comes from IdPracovnikaField, which only a row click fills. So the
            // edit applies to the last clicked worker, with whatever store and salary the user has
            // typed.
            int idprodejny = Integer.parseInt(IdProdejnyField.getText());
            int idpracovnika = Integer.parseInt(IdPracovnikaField.getText());
            int plat = Integer.parseInt(PlatField.getText());
            // upravPracovnika catches its own SQLException, so a failed update still goes on to
            // the commit and the table reload below.
            upravPracovnika(idprodejny, plat, idpracovnika);
            commit();
            // Reloading shows all workers again and drops any store filter the user had applied.
            naplnTabulku();
        } catch (java.lang.NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebyl vybrán žádný pracovník.");
        }
    }//GEN-LAST:event_UpravPracovnikaButtonActionPerformed
    /**
     * Přidá pracovníka pomocí fieldů.
     * @param idprodejny
     * @param jmeno
     * @param prijmeni
     * @param plat 
     */
    private void pridejPracovnika(int idprodejny, String jmeno, String prijmeni, int plat) {
        // The existence check binds the raw IdProdejnyField text rather than the idprodejny
        // argument. They agree only because the button handler parses that same field.
        try (PreparedStatement exist = pripojeni.prepareStatement("SELECT count(*) from prodejny where idprodejny = ?")) {
            // Counts the stores with this id, so a worker is only inserted for a store that
            // exists.
            exist.setString(1, IdProdejnyField.getText());
            ResultSet rs = exist.executeQuery();
            // Stays 0 if the query returns no row, which counts as "store does not exist".
            int existujeProdejna = 0;
            while (rs.next()) {
                // The count is read as text and parsed, so a value that does not parse as an int
                // would end up in the NumberFormatException catch below.
                existujeProdejna = Integer.parseInt(rs.getString(1));
            }
            // Only a count of exactly one lets the insert go ahead. For example, a count of 0 for
            // an unknown id shows the "store does not exist" message instead.
            if (existujeProdejna == 1) {
                // idpracovnika is left out of the column list, so the new worker's id is whatever
                // the database assigns.
                PreparedStatement pst = pripojeni.prepareStatement("INSERT INTO pracovnici(idprodejny,jmeno,prijmeni,plat) VALUES ( ?, ?, ?, ?)");
                pst.setInt(1, idprodejny);
                pst.setString(2, jmeno);
                pst.setString(3, prijmeni);
                pst.setInt(4, plat);
                pst.executeUpdate();
                // This statement sits outside the try-with-resources header, so it is closed by
                // hand here.
                pst.close();
                // The insert is not committed here. PridejPracovnikaButtonActionPerformed commits
                // it after this method returns.
                JOptionPane.showMessageDialog(null, "Pracovník úspěšně vložen.");
            } else {
                JOptionPane.showMessageDialog(null, "Prodejna se zadaným ID neexsituje!");
            }
        } catch (SQLException ex) {
            // Any SQLException from either the existence check or the insert ends up at this one
            // generic message.
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (java.lang.NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebyl vybrán žádný pracovník.");
        }
    }
    /**
     * Tlačítko pro přidání pracovníka.
     * @param evt 
     */
    private void PridejPracovnikaButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_PridejPracovnikaButtonActionPerformed
        // A blank or non-numeric store id or salary throws NumberFormatException here, before
        // pridejPracovnika runs. The commit and table reload below are skipped, and the catch
        // shows the same message as the one in pridejPracovnika.
        try {
            // The same parsed store id feeds both the existence check and the insert in
            // pridejPracovnika.
            int id = Integer.parseInt(IdProdejnyField.getText());
            // The name fields are passed as typed, and an empty string is not rejected on the Java
            // side.
            String jmeno = JmenoField.getText();
            String prijmeni = PrijmeniField.getText();
            int plat = Integer.parseInt(PlatField.getText());
            pridejPracovnika(id, jmeno, prijmeni, plat);
            // Commits the insert, or nothing new if pridejPracovnika turned down the store id or
            // caught an SQLException.
            commit();
            naplnTabulku();
        } catch (java.lang.NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebyl vybrán žádný pracovník.");
        }
    }//GEN-LAST:event_PridejPracovnikaButtonActionPerformed


    private void jButtonPropustitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonPropustitActionPerformed

        try {//Při mazání pracovníka se pracovník nejprve přidá do tabulky Propuštění a poté smaže z tabulky pracovníků.
            String jmeno = JmenoField.getText();
            String prijmeni = PrijmeniField.getText();
            // Salary, store id and worker id are parsed before any statement runs, so a blank or
            // non-numeric value stops the method before the INSERT and shows the "no worker
            // selected" message.
            int plat = Integer.parseInt(PlatField.getText());
            int idprodejny = Integer.parseInt(IdProdejnyField.getText());
            int idpracovnika = Integer.parseInt(IdPracovnikaField.getText());
            // The dismissal record copies the name, surname, salary, store and reason from the
            // fields. The worker id is not stored in PROPUSTENI.
            PreparedStatement pridat = pripojeni.prepareStatement("INSERT INTO PROPUSTENI(JMENO,PRIJMENI,PLAT,duvodpropusteni,IDPRODEJNY) VALUES(?,?,?,?,?)");
            pridat.setString(1, jmeno);
            pridat.setString(2, prijmeni);
            pridat.setInt(3, plat);
            // The reason is taken exactly as typed, and may be empty.
            pridat.setString(4,jTextFieldduvodPropusteni.getText());
            pridat.setInt(5, idprodejny);
            // The insert runs before the delete, so the worker's details are copied into
            // PROPUSTENI before the row leaves pracovnici.
            pridat.executeUpdate();
            pridat.close();
            // Deletes the worker by the id from IdPracovnikaField, which is the same id the last
            // row click filled in.
            PreparedStatement smazat = pripojeni.prepareStatement("DELETE from pracovnici WHERE idpracovnika=?");
            smazat.setInt(1, idpracovnika);
            smazat.executeUpdate();
            smazat.close();
            // Shown only when both the insert and the delete ran without an SQLException.
            JOptionPane.showMessageDialog(null, "Pracovník úspěšně smazán.");
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (java.lang.NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebyl vybrán žádný pracovník.");
        }
        // This commit runs whether or not the try block failed, along with anything else still
        // pending on the connection. Bad input in the fields fails before the INSERT, so only a
        // DELETE that the database itself refuses leaves a PROPUSTENI row to be committed here.
        commit();
        // Reloads the full table, so the removed worker disappears and any store filter is
        // dropped.
        naplnTabulku();
    }//GEN-LAST:event_jButtonPropustitActionPerformed

    /**
     * Filtr pracovníků dle prodejny.
     * @param evt 
     */
    private void ProdejnyCBXActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ProdejnyCBXActionPerformed
        // Runs on every selection change in the store combo box.
        filtrujDleProdejny();
    }//GEN-LAST:event_ProdejnyCBXActionPerformed

    private void TabulkaPracovniciMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_TabulkaPracovniciMousePressed
        // Fills the text fields from whichever row the mouse press selected.
        vyplnTXTFieldy();
    }//GEN-LAST:event_TabulkaPracovniciMousePressed
    /**
     * Procedura zvyšuj mzdu skrze call procedury z db.
     */
    private void zvysMzdu() throws SQLException {
        // Both parses run before the call is prepared. A blank worker id or raise amount ends up
        // in the NumberFormatException catch, and no procedure call is made.
        try {
            int id = Integer.parseInt(IdPracovnikaField.getText());
            int mzda = Integer.parseInt(ZvysitPlatField.getText());
            // A JDBC escape call to the stored procedure zvys_mzdu with three parameters: the
            // worker id in, the amount in, and a text result out.
            String prikaz = "{call zvys_mzdu(?,?,?)}";
            // The call goes through a connection from Pripojeni.ziskejPripojeni(), not through the
            // pripojeni field.
            CallableStatement cal = Pripojeni.ziskejPripojeni().prepareCall(prikaz);
            cal.setInt(1, id);
            cal.setInt(2, mzda);
            // The third parameter is registered as VARCHAR so that its text can be read back after
            // the call runs.
            cal.registerOutParameter(3, java.sql.Types.VARCHAR);
            cal.executeUpdate();
            // The out value has to be read before the statement is closed. Whatever text the
            // procedure returns is shown to the user as it is.
            String vypis = cal.getString(3);
            cal.close();
            JOptionPane.showMessageDialog(null, vypis);
        } catch (SQLException ex) {
            // Covers a failure to get the connection as well as an error raised by the procedure.
            JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.");
        } catch (java.lang.NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Nebyl vybrán žádný pracovník.");
        }
    }
    /**
     * Tlačítko pro zvýšení mzdy.
     * @param evt 
     */
    private void ZvysitPlatButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ZvysitPlatButtonActionPerformed
        // zvysMzdu handles its own SQL and parse errors, so this try mainly satisfies its throws
        // clause.
        try {
            zvysMzdu();
            commit();
            // Reloads the table so it shows the salary after the procedure has run, and drops any
            // store filter.
            naplnTabulku();
        } catch (SQLException ex) {
            Logger.getLogger(EvidencePracovniku.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_ZvysitPlatButtonActionPerformed
    private void ZrusFiltrButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ZrusFiltrButtonActionPerformed
        // Shows all workers again. The combo box keeps its current selection, because naplnTabulku
        // does not touch it.
        naplnTabulku();
    }//GEN-LAST:event_ZrusFiltrButtonActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Releases only this window's resources, and the rest of the application keeps running.
        this.dispose();
    }//GEN-LAST:event_formWindowClosing
    /**
     * Vytvoří připojení k databázi.
     */
    private void setUpConnection() {
        // The connection is stored in the field that every other method except zvysMzdu uses.
        try {
            // The connection comes from Pripojeni. A failure is logged, the user is told, and the
            // window is not built.
            pripojeni = Pripojeni.ziskejPripojeni();
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Nepodařilo se připojit k databázi.");
            // The exception is unchecked, so the constructor does not have to declare
            // SQLException, yet it still stops construction.
            throw new IllegalStateException(ex);
        }
    }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextField IdProdejnyField;
    /**
     * The generated widget fields below are created in initComponents and read by the loaders and
     * the button handlers.
     */
    private javax.swing.JLabel IdProdejnyTXT;
    /**
     * Holds the worker id for the edit, dismiss and raise actions. Only a table row click fills
     * it.
     */
    private javax.swing.JTextField IdPracovnikaField;
    private javax.swing.JLabel IdPracovnikaTXT;
    private javax.swing.JTextField JmenoField;
    private javax.swing.JLabel JmenoTXT;
    private javax.swing.JTextField PlatField;
    private javax.swing.JLabel PlatTXT;
    private javax.swing.JButton PridejPracovnikaButton;
    private javax.swing.JTextField PrijmeniField;
    private javax.swing.JLabel PrijmeniTXT;
    /**
     * Declared as a raw type. It holds store names as Strings, set by zjistiProdejny.
     */
    private javax.swing.JComboBox ProdejnyCBX;
    private javax.swing.JTable TabulkaPracovnici;
    private javax.swing.JButton UpravPracovnikaButton;
    private javax.swing.JButton ZrusFiltrButton;
    private javax.swing.JButton ZvysitPlatButton;
    /**
     * Holds the raise amount, which becomes the second argument of zvys_mzdu.
     */
    private javax.swing.JTextField ZvysitPlatField;
    private javax.swing.JButton jButtonPropustit;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Holds the dismissal reason, which is stored into PROPUSTENI when the dismiss button is
     * pressed.
     */
    private javax.swing.JTextField jTextFieldduvodPropusteni;
    // End of variables declaration//GEN-END:variables
}
