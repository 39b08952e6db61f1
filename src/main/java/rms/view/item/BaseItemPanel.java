/*
 * Lays out the common frame of every item panel, with the header's collapse toggle and Delete
 * button above an inner panel that subclasses fill. Subclasses react through the empty hook
 * methods, and a delete runs only after the user confirms, then the main frame rebuilds every
 * panel. Because of that rebuild, a panel should expect to be discarded right after its delete
 * hook returns.
 */
package rms.view.item;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import rms.model.item.BaseItem;
import rms.view.MainFrame;
import rms.view.util.Prompts;

/**
The base of the item panels: a header with a collapse toggle and a Delete button, above the inner
content that the subclasses lay out.
*/
public abstract class BaseItemPanel extends JPanel
{
   /**
    * Protected so subclasses can reach the item they show.
    */
   protected BaseItem displayedItem;

   private JToggleButton jToggleButtonCollapse;
   private JButton jButtonDelete;
   private JPanel jPanelInnerContent;

   public BaseItemPanel(BaseItem item, boolean startCollapsed)
   {
      displayedItem = item;
      initComponents();
      jToggleButtonCollapse.setSelected(startCollapsed);
      // setSelected fires no ActionEvent, so the listener never runs here and visibility must be
      // set directly.
      jPanelInnerContent.setVisible(!startCollapsed);
   }

   protected JPanel getInnerContentPanel()
   {
      return jPanelInnerContent;
   }

   /**
    * Empty hook for subclasses to override.
    */
   protected void reflectItemChangesInUI_Additional()
   {
   }

   /**
    * Called only after the user approves in the dialog, and before the thread is refreshed; the
    * default does nothing.
    */
   protected void deleteButtonAction_WithApproval()
   {
   }

   private void initComponents()
   {
      jToggleButtonCollapse = new JToggleButton("Collapse");
      jButtonDelete = new JButton("Delete");
      jPanelInnerContent = new JPanel();
      JPanel jPanelHeader = new JPanel(new FlowLayout(FlowLayout.LEADING));

      jToggleButtonCollapse.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            // A selected toggle means collapsed, so the content is hidden while it is pressed.
            jPanelInnerContent.setVisible(!jToggleButtonCollapse.isSelected());
         }
      });
      jButtonDelete.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            jButtonDeleteActionPerformed(evt);
         }
      });

      jPanelHeader.add(jToggleButtonCollapse);
      jPanelHeader.add(jButtonDelete);
      setLayout(new BorderLayout());
      add(jPanelHeader, BorderLayout.NORTH);
      add(jPanelInnerContent, BorderLayout.CENTER);
   }

   private void jButtonDeleteActionPerformed(ActionEvent evt)
   {
      if(Prompts.getUserApproval("Delete", "Delete this item?"))
      {
         deleteButtonAction_WithApproval();
         // Rebuilds the whole list, which replaces this panel along with its siblings.
         MainFrame.instance().refreshSelectedThread();
      }
   }
}
