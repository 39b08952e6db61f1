/*
 * Shows an attached file as a link-style button labelled with the file's name. Clicking the button
 * asks the desktop to open the file with its associated application. Approving deletion of the
 * item deletes the file itself. The two overridden BaseItemPanel hooks both read the file through
 * getFileItem, which casts displayedItem. That cast holds because the constructor accepts only a
 * FileItem.
 */
package rms.view.item;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;

import rms.model.item.FileItem;

/**
This class permits the creation of the UI element for attached file items,
and does so as an extension to the {@link rms.view.item.BaseItemPanel}.
*/
public class FileItemPanel extends BaseItemPanel
{
   private static final Logger LOG = Logger.getLogger(FileItemPanel.class.getName());

   private JButton jButtonFileLink;

   public FileItemPanel(FileItem item, boolean startCollapsed)
   {
      super(item, startCollapsed);
      initComponents();
      // This must follow initComponents, since it sets text on jButtonFileLink, which is still
      // null until that method creates it.
      reflectItemChangesInUI_Additional();
   }

   private FileItem getFileItem()
   {
      return (FileItem)displayedItem;
   }

   /**
   This will display the file name at the top of the container.
   */
   @Override
   protected void reflectItemChangesInUI_Additional()
   {
      // File.getName gives only the last path component, so the label shows "report.pdf" rather
      // than the full path.
      jButtonFileLink.setText(getFileItem().getFile().getName());
   }

   /**
   Deletes the attached file.
   */
   @Override
   protected void deleteButtonAction_WithApproval()
   {
      // Deletes the file on disk. File.delete reports failure only through its boolean result and
      // does not throw.
      getFileItem().getFile().delete();
   }

   private void initComponents()
   {
      jButtonFileLink = new JButton();

      jButtonFileLink.setForeground(new Color(0, 0, 255));
      // This text is a placeholder that the constructor replaces with the file name straight away.
      jButtonFileLink.setText("Open File");
      jButtonFileLink.setBorderPainted(false);
      jButtonFileLink.setContentAreaFilled(false);
      jButtonFileLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
      jButtonFileLink.setFocusPainted(false);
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
      // The gap here prefers 318 but stretches without limit, so the button stays left-aligned as
      // the panel widens.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(jButtonFileLink)
               .addGap(0, 318, Short.MAX_VALUE))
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
      // Opening is queued to a later event-dispatch pass, so the click handler returns before the
      // desktop call runs.
      EventQueue.invokeLater(new Runnable() {
         @Override
         public void run()
         {
            try
            {
               // Desktop.open throws IllegalArgumentException when the file does not exist and
               // IOException when no application can open it. Both are logged, and the user gets
               // no prompt.
               Desktop.getDesktop().open(getFileItem().getFile());
            }
            catch (IllegalArgumentException | IOException ex)
            {
               LOG.log(Level.SEVERE, "Unable to open file.", ex);
            }
         }
      });
   }

}
