/*
 * Shows a placeholder item as a blue, borderless, link-style button. Clicking it asks the main
 * frame for a file and passes the displayed item and the first chosen file to
 * FileItem.createAndReplaceFileItem. Any error from that call is shown to the user, and then the
 * selected thread is refreshed. The button is laid out inside the inner content panel that
 * BaseItemPanel provides, so initComponents runs after the superclass constructor.
 */
package rms.view.item;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;

import rms.model.item.EmptyFileItem;
import rms.model.item.FileItem;
import rms.view.MainFrame;
import rms.view.util.Prompts;

/**
This class permits the creation of the "Add new file" UI element for file items,
and does so as an extension to the {@link rms.view.item.BaseItemPanel}.
*/
public class EmptyFileItemPanel extends BaseItemPanel
{
   private static final Logger LOG = Logger.getLogger(EmptyFileItemPanel.class.getName());

   private JButton jButtonFileLink;

   public EmptyFileItemPanel(EmptyFileItem item, boolean startCollapsed)
   {
      super(item, startCollapsed);
      initComponents();
   }

   private void initComponents()
   {
      jButtonFileLink = new JButton();

      jButtonFileLink.setForeground(new Color(0, 0, 255));
      jButtonFileLink.setActionCommand("Add File");
      jButtonFileLink.setBorderPainted(false);
      jButtonFileLink.setContentAreaFilled(false);
      jButtonFileLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
      jButtonFileLink.setFocusPainted(false);
      // setLabel is the older AWT-style name for setText, so this string is what the button shows,
      // while the action command stays "Add File".
      jButtonFileLink.setLabel("*** Add File ***");
      jButtonFileLink.setMargin(new Insets(0, 0, 0, 0));
      jButtonFileLink.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            jButtonFileLinkActionPerformed(evt);
         }
      });

      GroupLayout layout = new GroupLayout(getInnerContentPanel());
      getInnerContentPanel().setLayout(layout);
      // The trailing gap has a minimum of 0, a preference of 450 and no maximum, so it takes up
      // spare width and keeps the button pinned to the left.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(jButtonFileLink)
               .addGap(0, 450, Short.MAX_VALUE))
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(jButtonFileLink)
               .addGap(0, 13, Short.MAX_VALUE))
      );
   }

   private void jButtonFileLinkActionPerformed(ActionEvent evt)
   {
      MainFrame gui = MainFrame.instance();
      List<File> selection = gui.promptFileSelection(false);
      // An empty selection, such as a cancelled dialog, leaves the item unchanged and skips the
      // refresh.
      if(!selection.isEmpty())
      {
         if(selection.size() > 1)
            LOG.log(Level.WARNING, "Somehow multiple files were selected! Using only the first.");

         // Only index 0 is used, so a multi-file selection still yields a single file item.
         FileItem.CreateResult result = FileItem.createAndReplaceFileItem(displayedItem, selection.get(0));
         if(!result.success())
            Prompts.informUser("File Import Failed", result.error, Prompts.PromptType.ERROR);

         // The refresh runs even when creation failed, so the thread view is redrawn from the
         // current model either way.
         gui.refreshSelectedThread();
      }
   }
}
