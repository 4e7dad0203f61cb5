/*
 * Assembles the application's main window: a toolbar at the top, a status panel at the bottom, and
 * a fixed vertical split between a scrolling drawing panel and a read-only text area. Menu items
 * and released keys are dispatched in actionPerformed and keyReleased, mostly to drawing-panel
 * operations such as open, save, export, undo and delete. The toolbar, panel, status panel and
 * transfer object are static, so the static helpers let other code report mouse activity, read or
 * clear the chosen tool, and pass data without a reference to the frame.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Registers itself as the listener for every menu item and for key events on the frame.
 */
public class split02 extends JFrame  implements ActionListener,KeyListener {	
	private JMenuBar menuBar = new JMenuBar();
	private JMenuItem nouveau, ouvrir, sauver,exporter,imprimer,quitter;
	private JMenuItem export_JPEG, export_PNG, export_CLIPBOARD;
	private JMenuItem undo, redo, preferences,test_menu;
	private JMenuItem  apropos;
	/**
	 * Because it is public and static, any class can write to the text area shown under the
	 * diagram; the constructor makes it read-only.
	 */
	static public JTextArea myArea = new JTextArea(1,1);
	private JScrollPane myControlArea = new JScrollPane(myArea,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	
	private    JSplitPane mySplitePane;
	/**
	 * These static instances are created once, when the class loads, and are shared by every
	 * split02 instance and by the static helpers below.
	 */
	static private   Toolbar myToolbar = new Toolbar();	
	static private   TopPanel15 panel = new TopPanel15();
	private JScrollPane area = new JScrollPane(panel,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	static private    StatusPanel stPanel = new StatusPanel();
	static private  	ClasseTransfert transfert = new ClasseTransfert();
    private JFrame frame;

	
	public split02()
	{
		super();
		setTitle("FSM GUI by Bidule  2018  ©");
		setSize(1200, 1000);
		setLocation(200,0);
		frame = new JFrame();
			Container cp = getContentPane();			
    		
		    cp.add(stPanel,"South");
		    
	// JSplitPane definition
		    myArea.setEditable(false);
 		    mySplitePane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
		    		new JScrollPane(panel),myControlArea);
	        // When the window resizes, the top drawing area gets 85 % of any extra height and the
	        // text area gets 15 %. Disabling the split pane stops the user from dragging the
	        // divider.
	        mySplitePane.setResizeWeight(0.85);
		    mySplitePane.setEnabled(false);
	    	cp.add(myToolbar, BorderLayout.NORTH);		
        	cp.add(mySplitePane);	      
        //Fenetre prête à l'affichage
         setVisible(true);
		   	
	        // Asks for keyboard focus so the key listener added next can receive key releases. It
	        // gets them only while this frame holds focus.
	        requestFocusInWindow();
         
		 addKeyListener(this);

		    // getResource resolves the relative path against the class's package, which for this
		    // default-package class is the classpath root.
		    setIconImage(createImageIcon("resources/diagram.png","").getImage());			

			 
/**********************
 *          MenuPart		
 **********************/
	 			  
		  JMenuBar menuBar = new JMenuBar();
		  JMenu menu = new JMenu("File");
		  menuBar.add(menu);
		  
		  nouveau =new JMenuItem("Nouveau");
		  nouveau.addActionListener(this);
		  menu.add(nouveau);
		              
		  ouvrir =new JMenuItem("Ouvrir");
		  ouvrir.addActionListener(this);
		  menu.add(ouvrir);
		              
		  sauver =new JMenuItem("Sauver");
		  sauver.addActionListener(this);
		  menu.add(sauver);
		              
		// exporter menu
		  JMenu  submenu = new JMenu("Exporter");
		  menu.add(submenu);
		  
		  export_JPEG =new JMenuItem("JPEG");
		  export_JPEG.addActionListener(this);
		  submenu.add(export_JPEG);
		  
		  export_PNG =new JMenuItem("PNG");
		  export_PNG.addActionListener(this);
		  submenu.add(export_PNG);
		  
		  export_CLIPBOARD =new JMenuItem("CLIPBOARD");
		  export_CLIPBOARD.addActionListener(this);
		  submenu.add(export_CLIPBOARD);
		              
		  imprimer =new JMenuItem("Imprimer");
		  imprimer.addActionListener(this);
		  menu.add(imprimer);

		  menu.addSeparator();
		  
		  quitter =new JMenuItem("Quitter");
		  quitter.addActionListener(this);
		  menu.add(quitter);
			  
		  JMenu   menu2 = new JMenu("Edit");
		  menuBar.add(menu2);
		  
		  undo =new JMenuItem("Undo");
		  undo.addActionListener(this);
		  menu2.add(undo);
		              
		  redo =new JMenuItem("Redo");
		  redo.addActionListener(this);
		  menu2.add(redo);
		              
		  preferences =new JMenuItem("Preferences");
		  preferences.addActionListener(this);
		  menu2.add(preferences);

		  test_menu =new JMenuItem("Test");
		  test_menu.addActionListener(this);
		  menu2.add(test_menu);
	
		  JMenu menu3 = new JMenu("?");
		  menuBar.add(menu3);

		  apropos =new JMenuItem("A propos");
		  apropos.addActionListener(this);
		  menu3.add(apropos);

		  // The menu bar is built after the frame is already visible, so setJMenuBar and the
		  // second setVisible attach it to the showing window.
		  this.setJMenuBar(menuBar);	  
		  this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		  this.setVisible(true);
		
		  }	         

	public static void main(String[] args) {
		new split02();
	}

		public void adjustmentValueChanged(AdjustmentEvent e) {
			repaint();
		}
 
	    /**
	     * Returns an ImageIcon, or null if the path was invalid.
	     */
	    public  ImageIcon createImageIcon(String path, 
                String description) {
		java.net.URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
		return new ImageIcon(imgURL, description);
		} else {
		System.err.println("Couldn't find file: " + path);
		return null;
}
}		
	    public static void mouse_compter_click(){
		stPanel.incrementClickCount();
	}
	    

	    	public static void mouse_position(int x,int y)
	    {
	    	stPanel.setCoordinates(x, y);
	    }

	    /**
	     * The coordinates -1, -1 mark the pointer as outside the drawing panel, alongside the
	     * in/out flag set to "no".
	     */
	    public static void  mouse_exit_panel(){
	    	
	    	stPanel.setInOut("no");
	    	stPanel.setCoordinates(-1, -1);
	    }
	    public static void mouse_inside(){
	    	
	    	stPanel.setInOut("yes");
	    }
	/**
	 * Reads the tool currently chosen in the toolbar. stop_action_selected resets that choice to
	 * an empty string.
	 */
	public static String return_action_selected() {
		return  myToolbar.get_action_selected();	
	}
	public static void stop_action_selected(){
        myToolbar.set_action_selected(""); 
	}
	/*
	 *                      transfert part
	 */
 	 public static void transfert_set(String val)
    	{
    		// Stores a value in the shared transfer object, which transfert_get reads back through
    		// getData.
    		transfert.setData(val);  	        	
    	} 
    	public static String transfert_get()
    	{
    	 return transfert.getData();  	        	
    	} 
	public static  String    bouton_clique() 
	{
		return transfert.get_Btn_clicked();
	}
	/**
	 * Gives keyboard focus back to the frame so its key shortcuts work again after another window
	 * held focus.
	 */
	public void frame_focus(){
		this.requestFocus();
		this.setVisible(true);
        requestFocusInWindow();
	}
public void actionPerformed(ActionEvent e)
{
  // Each branch compares the event source by identity with one menu item. The items are distinct
  // objects, so at most one branch runs per event.
  if(e.getSource() == nouveau) {
	  System.out.println("nouveau");
	  panel.effacer_tout();
  }
  if(e.getSource() == ouvrir) {panel.ouvrir_fichier();}
  if(e.getSource() == sauver) {panel.sauver_fichier();}
  if(e.getSource() == export_JPEG) {panel.export_image("jpeg");}
  if(e.getSource() == export_PNG) {panel.export_image("png");}
  if(e.getSource() == export_CLIPBOARD) {panel.clipboard();}
	  
  if (e.getSource() == undo) {panel.undo();}
  if (e.getSource() == redo) {panel.redo();}
  if (e.getSource() == imprimer){panel.imprimer_fichier();}
  if (e.getSource() == quitter )
	quitter_appli();
  if (e.getSource() == preferences)	
  { 
	     	
	      System.out.println("display preferences");
	      MonDialogue md1 = new MonDialogue(this,"Préférences",true);
	      md1.pack();
	      int i=5;
	      String nom="bidule";
	      // Values go in and come back as an Object array in a fixed order, with index 0 the
	      // Integer and index 1 the String. If the dialog leaves them unchanged, the print shows 5
	      // and bidule.
	      md1.initialise(new Object[]{i,nom});
	      md1.show();
	      Object[] retour = md1.getDonnees();
	      i=(Integer) retour[0];
	      nom =(String) retour[1]; 
	      System.out.println("Valeur de retour de la Jdialog preferences: "+i+"  "+nom);
	 
} 
  if (e.getSource() == test_menu)	
  { 
  jtabpane03 dialog = new jtabpane03(frame, true);
  // on centre notre JDialog par rapport à la fenêtre
  dialog.setLocationRelativeTo(this);
  // Because the dialog is modal, setVisible(true) blocks until it closes.
  dialog.setModal(true);
  dialog.setVisible(true);
}; 
  if (e.getSource() == apropos){	  
	  AboutDialog dialog_box =
			  new AboutDialog(this);
	  dialog_box.setVisible(true);

  };		
}

/**
 * Walks up the parent chain to the nearest Frame. split02 is itself a JFrame, so the loop ends at
 * once and returns this.
 */
public Frame getFrame() {
	Component c = this;
	while (!(c instanceof Frame)) {
		c = c.getParent();
	}
	return (Frame) c;
}
 public void keyPressed(KeyEvent e) 
{ 
};

  public void keyTyped(KeyEvent e) { };
  public void keyReleased(KeyEvent e) { 
	 	// Delete, Q, U, T and M form one if/else chain. Escape and Space form a second chain that
	 	// is tested for every released key.
	 	if (e.getKeyCode() == KeyEvent.VK_DELETE)
		{
			System.out.println("Delete key Released" );
			panel.effacer_selection();
		}
	 	else if (e.getKeyCode() ==KeyEvent.VK_Q ) 
		{
			System.out.println("Query key" );
			panel.query();	 
		}
	 	else if (e.getKeyCode() ==KeyEvent.VK_U ) 
		{
			System.out.println("Unselect all" );
			panel.unselect_all();
		}
	 	else if (e.getKeyCode() ==KeyEvent.VK_T ) 
		{
			System.out.println("Add text" );		
		} 
	 	else if (e.getKeyCode() ==KeyEvent.VK_M ) 
	{
		panel.showPopup();
		
	} if (e.getKeyCode() ==KeyEvent.VK_ESCAPE) 
	{
		System.out.println("Escape key" );			
	}
	 	else if (e.getKeyCode() ==KeyEvent.VK_SPACE ) 
	{
		System.out.println("Space key"); 	
		}
	}

public void quitter_appli()
{
    // With a null parent, the confirmation dialog is not tied to this frame.
    int confirmed =JOptionPane.showConfirmDialog(null, "Exit Program ?","EXIT confirmation", JOptionPane.YES_NO_OPTION);
    
     // Yes ends the JVM. Any other answer, including closing the dialog, sets the close operation
     // to do nothing, so later closes of the window leave it open.
     if (confirmed == JOptionPane.YES_OPTION)
    	 System.exit(0);
     else
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
} 
}
