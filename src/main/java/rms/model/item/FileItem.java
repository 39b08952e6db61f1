/*
 * Wraps one file of a thread, and imports outside files into a thread folder. Construction derives
 * the thread folder from the file's parent, while the static import copies a chosen file next to
 * the placeholder's folder and reports the outcome through a CreateResult instead of throwing.
 */
package rms.model.item;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
An item whose content is one file in its thread's folder.
*/
public class FileItem extends BaseItem
{
   private final File file;

   public FileItem(File file)
   {
      // The thread folder is whatever folder holds the file, so a file built from a bare name has
      // a null folder.
      super(file.getParentFile());
      this.file = file;
   }

   public File getFile()
   {
      return file;
   }

   /**
    * Outcome of an import, where a null error is the only sign of success.
    */
   public static class CreateResult
   {
      public String error;

      public boolean success()
      {
         return error == null;
      }
   }

   /**
   Copies the chosen file into the placeholder's thread folder under its own name, where it takes
   the placeholder's place. The thread keeps its own copy, because deleting the item deletes the
   file; a file already in the thread is never overwritten.
   */
   public static CreateResult createAndReplaceFileItem(BaseItem placeholder, File chosen)
   {
      CreateResult result = new CreateResult();
      try
      {
         // With no copy options, Files.copy fails with an IOException when the target name already
         // exists or the source is missing, so both cases land in the catch.
         Files.copy(chosen.toPath(), new File(placeholder.threadFolder, chosen.getName()).toPath());
      }
      catch (IOException ex)
      {
         // The message keeps the file name and the exception text, e.g. "Unable to import f.txt:
         // java.nio.file.FileAlreadyExistsException: ...".
         result.error = "Unable to import " + chosen.getName() + ": " + ex;
      }
      return result;
   }
}
