package cache;

import java.io.File;

/** The image disk cache: files under one directory, measured and cleared as a whole. */
public final class DiskCache {
   public final File directory;

   public DiskCache(File directory) {
      this.directory = directory;
   }

   /** The bytes the cached files take. */
   public long getSize() {
      return size(directory);
   }

   public void clear() {
      delete(directory);
   }

   private static long size(File file) {
      // listFiles gives null for a plain file and for a path that is missing or cannot be listed,
      // so a file counts its length and anything else counts zero.
      File[] children = file.listFiles();
      if (children == null) {
         return file.isFile() ? file.length() : 0L;
      }
      long total = 0L;
      for (File child : children) {
         total += size(child);
      }
      return total;
   }

   private static void delete(File dir) {
      File[] children = dir.listFiles();
      if (children == null) {
         return;
      }
      for (File child : children) {
         delete(child);
         // Children are emptied first because a directory must be empty to be deleted; the cache
         // directory itself is kept.
         child.delete();
      }
   }
}
