package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A table of fonts.
 */
public class FontTable  {

    /**
     * The list of fonts encountered
     */
    public ArrayList fonts;

    /**
     * Constructor
     */
    public FontTable()  {
        fonts = new ArrayList();
    }
    /**
     * Removes duplicate fonts and returns the mapping from the old font
     * indices to the new ones
     *
     * @return the mapping from old fonts to new fonts
     */
    public FontMapping compact()  {
        // Indices skip 4, so the highest index equals fonts.size(). For example, six fonts get
        // indices 0-3, 5 and 6, which needs a mapping of size 7.
        FontMapping fm = new FontMapping(fonts.size() + 1);
        ArrayList nf = new ArrayList();

        // Add the first four fonts - these are never considered duplicates
        for (int i = 0 ; i < 4 ; i++)  {
            // This needs at least four fonts. With fewer, get throws IndexOutOfBoundsException.
            Font f = (Font) fonts.get(i);
            nf.add(f);

            // Font mapping is currently an identity mapping
            fm.setMapping(f.getFontIndex(), f.getFontIndex());
        }

        int numDuplicates = 0;
        for (int i = 4 ; i < fonts.size() ; i++)  {
            Font f = (Font) fonts.get(i);

            boolean duplicate = false;

            for (Iterator it = nf.iterator() ;
                 it.hasNext() && duplicate == false ; )  {

                Font replacementFont = (Font) it.next();

                if (f.equals(replacementFont))  {
                    // We've encountered a duplicate font
                    duplicate = true;
                    // The replacement is already in nf, so its new index is set and the duplicate
                    // shares it.
                    fm.setMapping(f.getFontIndex(),
                            fm.getNewIndex(replacementFont.getFontIndex()));
                    numDuplicates++;
                }
            }

            if (!duplicate)  {
                nf.add(f);
                // Example: a unique font at index 8 after two duplicates moves to 6. With indices
                // from addFont, the result is always at least 5.
                int newFontIndex = f.getFontIndex() - numDuplicates;
                Assert.verify(newFontIndex > 4);
                fm.setMapping(f.getFontIndex(), newFontIndex);
            }
        }

        // Now iterate through the new list of fonts, and set their
        // new indices
        for (Iterator i = nf.iterator() ; i.hasNext() ;)  {
            Font f = (Font) i.next();
            // Fonts are re-initialized with their compacted index, so getFont and write see the
            // new numbering.
            f.initialize(fm.getNewIndex(f.getFontIndex()));
        }

        fonts = nf;

        return fm;
    }


    /**
     * Adds a font to the table, unless it has already been initialized
     *
     * @param f the font to add to the list
     */
    public void addFont(Font f)  {
        // An initialized font keeps its index and is not added a second time.
        if (f.isInitialized())  {
            // All initialized fonts should already have been added
            return;
        }

        int fi = fonts.size();

        // Index 4 is never handed out: the fifth font gets 5 and the sixth gets 6.
        fi = fi >= 4 ? fi + 1 : fi;

        f.initialize(fi);

        fonts.add(f);
    }

    /**
     * Gets the font record at the specified index
     *
     * @param index the font record index
     * @return the font record at the index
     */
    public Font getFont(int index)  {
        // Indices above 4 are shifted down by one, since index 4 is skipped
        int fontIndex = index > 4 ? index - 1 : index;

        return (Font) fonts.get(fontIndex);
    }

    /**
     * Writes out the font records held within this table
     *
     * @param outputFile the output file to write to
     */
    public void write(DataWriter outputFile)
            throws IOException {
        for (Iterator i = fonts.iterator() ; i.hasNext() ;)  {
            Font f = (Font) i.next();
            outputFile.write(f);
        }
    }
}
