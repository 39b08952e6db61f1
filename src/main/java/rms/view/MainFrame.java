/*
 * Builds the window for one thread folder and rebuilds its list of item panels from the folder's
 * contents. The constructor records itself as the shared instance, which Prompts uses as the
 * dialog parent and BaseItemPanel uses to refresh after a delete. Each refresh discards every
 * panel and recreates them, so panels hold no state across refreshes. File choice goes through
 * promptFileSelection, which a subclass can override.
 */
package rms.view;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import rms.model.item.EmptyFileItem;
import rms.model.item.FileItem;
import rms.view.item.EmptyFileItemPanel;
import rms.view.item.FileItemPanel;

/**
The main window, which shows the items of one thread folder, and the start of the program.
*/
public class MainFrame extends JFrame
{
   /**
    * Set by every constructor call, so it points at the most recently built frame, not necessarily
    * the visible one.
    */
   private static MainFrame instance;

   private final File threadFolder;
   private JPanel jPanelItems;

   public MainFrame(File threadFolder)
   {
      instance = this;
      this.threadFolder = threadFolder;
      // Components must exist before the first refresh fills jPanelItems.
      initComponents();
      refreshSelectedThread();
   }

   public static MainFrame instance()
   {
      return instance;
   }

   private void initComponents()
   {
      jPanelItems = new JPanel();
      jPanelItems.setLayout(new BoxLayout(jPanelItems, BoxLayout.PAGE_AXIS));
      // Held at the top of a BorderLayout so the items keep their natural height.
      JPanel jPanelTop = new JPanel(new BorderLayout());
      jPanelTop.add(jPanelItems, BorderLayout.NORTH);

      // The title shows the folder's own name, e.g. "thread" for the default folder.
      setTitle(threadFolder.getName());
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      add(new JScrollPane(jPanelTop));
      setSize(600, 400);
   }

   /**
   Shows the thread from its folder: one panel a file, sorted by name, then the Add File element.
   */
   public void refreshSelectedThread()
   {
      jPanelItems.removeAll();
      File[] files = threadFolder.listFiles();
      // File sorts by pathname, and within one folder that orders by name, so files written as "b"
      // then "a" show as a, b.
      Arrays.sort(files);
      for(File file : files)
      {
         // Subfolders and other non-regular entries get no panel.
         if(file.isFile())
            jPanelItems.add(new FileItemPanel(new FileItem(file), false));
      }
      // The Add File element is always appended last, even when the folder is empty.
      jPanelItems.add(new EmptyFileItemPanel(new EmptyFileItem(threadFolder), false));
      // Needed after removeAll and add so the layout and screen reflect the new children.
      jPanelItems.revalidate();
      jPanelItems.repaint();
   }

   /**
   Gives the files chosen in an open-file chooser, or an empty list when the user cancels.
   */
   public List<File> promptFileSelection(boolean multiple)
   {
      JFileChooser jFileChooser = new JFileChooser();
      jFileChooser.setMultiSelectionEnabled(multiple);
      if(jFileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
         return new ArrayList<File>();
      return multiple ? Arrays.asList(jFileChooser.getSelectedFiles())
         : Arrays.asList(jFileChooser.getSelectedFile());
   }

   public static void main(final String[] args)
   {
      // Builds the window on the Swing event thread.
      EventQueue.invokeLater(new Runnable() {
         @Override
         public void run()
         {
            // A relative path resolves against the working directory.
            File threadFolder = new File(args.length > 0 ? args[0] : "thread");
            // Creates the folder when missing; an existing folder is left as is.
            threadFolder.mkdirs();
            new MainFrame(threadFolder).setVisible(true);
         }
      });
   }
}
