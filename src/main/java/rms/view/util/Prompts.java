/*
 * Shows modal JOptionPane dialogs parented on MainFrame.instance(), which must be set by building
 * a MainFrame first for the dialogs to centre on it.
 */
package rms.view.util;

import javax.swing.JOptionPane;

import rms.view.MainFrame;

/**
Modal dialogs over the main window.
*/
public class Prompts
{
   /**
    * Maps each prompt kind to the JOptionPane message type passed to the dialog.
    */
   public enum PromptType
   {
      ERROR(JOptionPane.ERROR_MESSAGE);

      private final int messageType;

      PromptType(int messageType)
      {
         this.messageType = messageType;
      }
   }

   public static void informUser(String title, String message, PromptType type)
   {
      JOptionPane.showMessageDialog(MainFrame.instance(), message, title, type.messageType);
   }

   /**
   Asks a yes or no question, and tells whether the user answered yes.
   */
   public static boolean getUserApproval(String title, String question)
   {
      // Closing the dialog without answering returns CLOSED_OPTION, so it counts as no.
      return JOptionPane.showConfirmDialog(MainFrame.instance(), question, title,
         JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
   }
}
