/*
 * Drives the Swing panels against a temporary thread folder without showing the window. start
 * writes files whose content is their own name and builds a MainFrame whose file chooser returns
 * the test's chosen list, so an empty list acts as a cancelled choice. The helpers find item
 * panels in the component tree and read the text of each panel's first inner component.
 */
package rms.view.item;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rms.model.item.EmptyFileItem;
import rms.model.item.FileItem;
import rms.view.MainFrame;

public class ThreadTest
{
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   private File thread;
   private List<File> chosen = new ArrayList<File>();

   /**
    * Each file's bytes are its name, e.g. "f.txt" holds "f.txt", which the overwrite test checks
    * later.
    */
   private MainFrame start(String... names) throws Exception
   {
      thread = tmp.newFolder("thread");
      for(String name : names)
         Files.write(new File(thread, name).toPath(), name.getBytes());
      return new MainFrame(thread)
      {
         @Override
         public List<File> promptFileSelection(boolean multiple)
         {
            return chosen;
         }
      };
   }

   private static List<BaseItemPanel> panels(Container c)
   {
      List<BaseItemPanel> found = new ArrayList<BaseItemPanel>();
      // Recurses through containers but stops at an item panel, so panels nested inside panels are
      // not collected.
      for(Component child : c.getComponents())
      {
         if(child instanceof BaseItemPanel)
            found.add((BaseItemPanel)child);
         else if(child instanceof Container)
            found.addAll(panels((Container)child));
      }
      return found;
   }

   private static AbstractButton link(BaseItemPanel panel)
   {
      return (AbstractButton)panel.getInnerContentPanel().getComponent(0);
   }

   private static List<String> shown(MainFrame gui)
   {
      List<String> names = new ArrayList<String>();
      for(BaseItemPanel panel : panels(gui))
         names.add(link(panel).getText());
      return names;
   }

   @Test
   public void startShowsOnePanelPerFileThenAddFile() throws Exception
   {
      // Files written in the order b, a must appear sorted, followed by the Add File element.
      assertEquals(Arrays.asList("a", "b", "*** Add File ***"), shown(start("b", "a")));
   }

   @Test
   public void addFileCopiesIntoThreadAndCancelChangesNothing() throws Exception
   {
      MainFrame gui = start();
      // chosen is still empty here, so the first click imports nothing and only the Add File panel
      // remains.
      link(panels(gui).get(0)).doClick();
      assertEquals(1, panels(gui).size());
      chosen = Arrays.asList(tmp.newFile("c"));
      link(panels(gui).get(0)).doClick();
      assertTrue(new File(thread, "c").isFile());
      assertEquals(Arrays.asList("c", "*** Add File ***"), shown(gui));
   }

   @Test
   public void approvedDeleteRemovesTheCopyOnly() throws Exception
   {
      MainFrame gui = start();
      chosen = Arrays.asList(tmp.newFile("d"));
      link(panels(gui).get(0)).doClick();
      // Calls the hook directly, skipping the approval dialog, then refreshes as the Delete button
      // would.
      panels(gui).get(0).deleteButtonAction_WithApproval();
      gui.refreshSelectedThread();
      // The source file survives, because the thread deleted only its own copy.
      assertTrue(chosen.get(0).isFile());
      assertEquals(1, panels(gui).size());
   }

   @Test
   public void collapseToggleShowsInnerContent() throws Exception
   {
      BaseItemPanel panel = new FileItemPanel(new FileItem(tmp.newFile("e")), true);
      assertFalse(panel.getInnerContentPanel().isVisible());
      ((AbstractButton)((Container)panel.getComponent(0)).getComponent(0)).doClick();
      assertTrue(panel.getInnerContentPanel().isVisible());
   }

   @Test
   public void importNeverOverwritesAndReportsMissingFiles() throws Exception
   {
      start("f.txt");
      File same = new File(tmp.newFolder("other"), "f.txt");
      Files.write(same.toPath(), "new".getBytes());
      EmptyFileItem placeholder = new EmptyFileItem(thread);
      // A same-named file from another folder must fail with an error naming the file.
      assertTrue(FileItem.createAndReplaceFileItem(placeholder, same).error.contains("f.txt"));
      // The thread's file still holds its original content, proving nothing was overwritten.
      assertEquals("f.txt", new String(Files.readAllBytes(new File(thread, "f.txt").toPath())));
      // A relative name that does not exist makes the copy fail.
      assertFalse(FileItem.createAndReplaceFileItem(placeholder, new File("none")).success());
   }
}
