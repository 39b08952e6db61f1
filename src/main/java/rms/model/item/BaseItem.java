/*
 * Abstract root of thread items, holding only the thread folder that subclasses and FileItem's
 * import read.
 */
package rms.model.item;

import java.io.File;

/**
An item of a thread. A thread is a folder, and every item knows the folder of its thread.
*/
public abstract class BaseItem
{
   /**
    * Read directly by FileItem.createAndReplaceFileItem, which copies into this folder.
    */
   protected final File threadFolder;

   protected BaseItem(File threadFolder)
   {
      this.threadFolder = threadFolder;
   }
}
