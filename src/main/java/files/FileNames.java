/*
 * Derives a base name from a path's last element.
 */
package files;

import emoji.EmojiBase;

import hc.m_2;

import java.nio.file.Path;

public abstract class FileNames extends EmojiBase {

    public static String baseName(Path entry) {
        Path fileName = entry.getFileName();
        if (fileName != null) { // entry as '/' root.
            String baseName = fileName.toString();
            if (baseName != null)
                return m_2.W0('.', baseName, "");
        }
        // A path with no file name element, such as a root, gives an empty string.
        return "";
    }

}
