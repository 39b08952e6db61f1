/*
 * A thread item with no file, built from the thread folder alone.
 */
package rms.model.item;

import java.io.File;

/**
The placeholder of a thread, shown by the "*** Add File ***" element.
*/
public class EmptyFileItem extends BaseItem
{
   public EmptyFileItem(File threadFolder)
   {
      super(threadFolder);
   }
}
