package INTERFACE.MEMORYIFACE;

/** Physical Memory Interface

    This interfaces displays the contents of physical memory.
*/

public final class PhysicalMemoryIface extends MemoryIface
{
    public PhysicalMemoryIface (int type,
                                int mode)
    {
        super (type, 0, mode);

        final int NPAGES = 1024;
        final int STEP = 1;

        // Scans physical pages 0 to 1023 in order; addPage drops pages not in use or not in this
        // mode.
        for (long pnum = 0; pnum < NPAGES; pnum += STEP)
            addPage (pnum, mode);
    }
}
