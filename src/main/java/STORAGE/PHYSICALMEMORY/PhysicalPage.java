package STORAGE.PHYSICALMEMORY;

import CODEFILE.SymbolEntryList;

import DISASSEMBLY.Disassembly;
import DISASSEMBLY.VirtualAddress;

import EXECUTION.ALPHAEXCEPTION.AlphaException;
import EXECUTION.ALPHAEXCEPTION.DataException;
import EXECUTION.ALPHAEXCEPTION.MachineCheck;

import WATCH.HaltSimulator;

/**
 * One page of simulated physical memory held as 2048 longword slots (2048 x 4 = 8192 bytes). Slots
 * start empty and are filled in even/odd pairs that together form a quadword.
 */
public final class PhysicalPage
{
   // Modes used in representing a physical page (or area of memory)
   public static final int NULLMODE=0;
   public static final int USER=1;
   public static final int KERNEL=2;
   public static final int PAL=3;
   public static final int PAGETABLE=4;

   // Segment types used to represent the various areas of memory
   public static final int CODE=1;
   /**
    * Segment codes reuse the values 1 to 4 like the modes above (CODE and USER are both 1), so a
    * bare value does not say which set it belongs to.
    */
   public static final int DATA=2;
   public static final int STACK=3;
   public static final int PTENTRY=4;
   public static String modeText(int number,int mode)
   {
      // PAL and page table memory ignore number; unknown modes, NULLMODE included, fall through,
      // e.g. 'Mode 0 Memory'.
      switch (mode)
      {
         case USER:
            return("User "+number+" Memory");
         case KERNEL:
            return("Kernel "+number+" Memory");
         case PAL:
            return("PAL Memory");
         case PAGETABLE:
            return("Page Table Memory");
         default:
            return("Mode "+mode+" Memory");
      }
   }
   public static String modeText(int mode)
   {
      switch (mode)
      {
         case USER:
            return("User Memory");
         case KERNEL:
            return("Kernel Memory");
         case PAL:
            return("PAL Memory");
         case PAGETABLE:
            return("Page Table Memory");
         default:
            return("Mode "+mode+" Memory");
      }
   }
   public static String segmentText(int segment)
   {
      // PTENTRY is printed as PAGETABLE; unknown segments print as 'Segment n'.
      switch (segment)
      {
         case CODE:
            return("CODE");
         case DATA:
            return("DATA");
         case STACK:
            return("STACK");
         case PTENTRY:
            return("PAGETABLE");
         default:
            return("Segment "+segment);
      }
   }

   // Usage count of this page
   private int usage;

   // Virtual page number for which this page belongs
   private long virtualPageNum;

   // List of symbol entries associated with this page
   private SymbolEntryList symbolEntryList;

   // Mode of this page of memory
   private int mode;

   // Memory corresponding to this page (2048 longwords)
   private Memory[] memory=new Memory[2048];

   // Get methods
   public int usage(){return(usage);}
   public long virtualPageNum(){return(virtualPageNum);}
   public SymbolEntryList symbolEntryList(){return(symbolEntryList);}
   public int mode(){return(mode);}
   /**
    * No check here: a slot never filled returns null, and an index outside 0 to 2047 throws.
    */
   public Memory memory(int index){return(memory[index]);}

   // PhysicalPage constructor requiring virtualPageNum, symbolEntryList, and mode
   public PhysicalPage(long virtualPageNum,SymbolEntryList symbolEntryList,int mode)
   {
      // Initialize variables
      usage=1;
      // Usage starts at 1, and every memory slot stays null until setReinitMemory fills it.
      this.virtualPageNum=virtualPageNum;
      this.symbolEntryList=symbolEntryList;
      this.mode=mode;
   }

   // Method to increment usage of this page
   public void incrUsage()
   {
      usage+=1;
   }

   // Method to decrement usage of this memory
   public void decrUsage() throws DataException
   {
      // An exception must be thrown if the usage is decremented when it is already 0
      if (usage<=0)
         throw new DataException(AlphaException.D_FAULT, 6L, -1L);
      // The check runs before the decrement, so usage never drops below zero and is left unchanged
      // when the exception is thrown.
      usage-=1;
   }

   // Method to reinitialize usage and all memories of this page
   public void reinit()
   {
      // Reinitialize usage
      usage=1;

      // Reinitialize all memory in the page
      for (int index=0;index<2048;index++)
      {
         // Only filled slots are reinitialized; null slots stay null and are never created here.
         if (memory[index]!=null)
            memory[index].reinit();
      }
   }

   // Clear all watch points from this memory page
   public void clearWatchPoints()
   {
      for (int index=0;index<2048;index++)
      {
         // Watch flags are cleared by assigning 0 to each filled slot; empty slots are skipped.
         if (memory[index]!=null)
            memory[index].assignWatchFlags(0);
      }
   }

   // Method to set the buddy references of each pair of memory in this page
   public void setBuddy()
   {
      // Steps by two, pairing each even slot with the next odd one. Only the even slot is tested,
      // so a filled even slot requires its odd partner to be filled as well.
      for (int index=0;index<2048;index+=2)
      {
         // We check here for NULL since a PAGE of memory may be NULL or partially
         //   filled in
         if (memory[index]!=null)
         {
            memory[index].setBuddy(memory[index+1]);
            memory[index+1].setBuddy(memory[index]);
         }
      }
   }

   // Method to return copy of this page, duplicating all memory objects
   public PhysicalPage copy()
   {
      // The copy shares the same symbol entry list reference and starts at usage 1 rather than
      // taking this page's count.
      PhysicalPage physicalPage=new PhysicalPage(virtualPageNum,symbolEntryList,mode);
      for (int index=0;index<2048;index++)
      {
         if (memory[index]!=null)
            physicalPage.memory[index]=memory[index].copy();
      }
      // Relinks buddies among the new Memory objects so each pair in the copy points at its own
      // partner.
      physicalPage.setBuddy();
      return(physicalPage);
   }

   // Method to fill a location of memory in this page according to reinitialization rules
   // ()Parameter reinit: Boolean indicating whether this is for the initial setting of the
   //   memory to be reinitialized (true), or a change to current value
   // ()Parameter index: Index of this location of memory in the 2048 length memory array
   // ()Parameter quadw: Long containing 8 bytes of memory to be filled
   // ()Parameter memorySegment: Integer indicating the segment to which memory belongs
   //      (e.g., CODE)
   public void setReinitMemory(boolean reinit,long index,long quadw,int memorySegment)
   {
      // VirtualAddress is created based on virtual page number and index
      long virtualAddress=VirtualAddress.create(virtualPageNum,4L*index);

      // disSegment is disassembly segment, size is disassembly size
      int disSegment;
      int size;
      // Code is disassembled in 4-byte units, page table entries and all other segments in 8-byte
      // units; the disSegment codes go straight to Disassembly.
      switch (memorySegment)
      {
         case PTENTRY:
            disSegment=13;
            size=8;
            break;
         case CODE:
            disSegment=12;
            size=4;
            break;
         default:
            disSegment=6;
            size=8;
      }

      // If the memory vector location is empty, then create two longwords
      //   to fill the 8 bytes (index and index+1)
      if (memory[(int)index]==null)
      {
         // index is a longword slot, so the byte offset is 4*index: index 10 gives offset 40 and
         // its partner 44. index must be even so index+1 stays below 2048 and lines up with
         // setBuddy. On this first fill the reinit flag is not consulted.
         memory[(int)index]=new Memory(new Disassembly(virtualAddress,symbolEntryList,
            disSegment,size),virtualAddress,(int)quadw,symbolEntryList);
         // The low 32 bits go to index and the high 32 bits to index+1: 0x1122334455667788 stores
         // 0x55667788, then 0x11223344.
         memory[(int)index+1]=new Memory(new Disassembly(virtualAddress+
            4L,symbolEntryList,disSegment,size),virtualAddress+
            4L,(int)(quadw>>32),symbolEntryList);

         // Set memories as buddies
         memory[(int)index].setBuddy(memory[(int)index+1]);
         memory[(int)index+1].setBuddy(memory[(int)index]);
      }

      // Otherwise, break long into integer parts and use setReinit to fill
      //   two longwords in the array (at index and index+1)
      else
      {
         // Existing slots keep their segment and disassembly, so memorySegment has no effect on
         // this path; reinit is passed through.
         memory[(int)index].setReinit(reinit,(int)quadw);
         memory[(int)index+1].setReinit(reinit,(int)(quadw>>32));
      }
   }

   // Method to return the quadword found at w from physical page
   // ()Parameter w: location of quadword on physical page
   // IMPORTANT: This method may be called for non-existent address (no write to
   //   physical memory has yet been made to this location). A quadword value of 0
   //   is returned in this case.
   public long readQuadUninit(int w)
   {
      // w is the even slot holding the low half; an empty slot reads as 0 instead of raising
      // MachineCheck.
      if (memory[w]==null)
         return(0);
      return(memory[w].readQuadUninit());
   }

   // Method to return the longword found at index from physical page
   // Note: Uninitialized physical memory may be accessed here, without
   //   machine checks; 0 is returned for non-existent memory.
   public int readLongUninit(int index)
   {
      // longword is an integer containing the longword read from physical memory
      if (memory[index]==null)
         return(0);
      int longword=memory[index].readLong();
      return(longword);
   }

   // Method to return the longword found at index from physical page
   // !!IMPORTANT: When this method is called for an address which is not found in
   //      physical memory, a MachineCheck exception is thrown.
   // ()Parameter index: location of longword on physical page
   public int readLong(int index) throws MachineCheck
   {
      // longword is an integer containing the longword read from physical memory
      if (memory[index]==null)
         throw new MachineCheck();
      int longword=memory[index].readLong();
      return(longword);
   }

   // Method to return the quadword found at w from physical page
   // ()Parameter w: location of quadword on physical page
   // !!IMPORTANT: When this method is called for an address which is not found in
   //      physical memory, a MachineCheck exception is thrown.
   public long readQuad(int w) throws MachineCheck
   {
      if (memory[w]==null)
         throw new MachineCheck();
      return(memory[w].readQuad());
   }

   // Method to write the longword into the physical page at location index
   // ()Parameter index: location of longword on physical page
   // ()Parameter longword: Integer containing longword to be written into physical memory
   public void writeLong(int index,int longword) throws MachineCheck
   {
      // Writes never create a slot; only setReinitMemory does, so writing an unfilled location
      // raises MachineCheck.
      if (memory[index]==null)
         throw new MachineCheck();
      memory[index].writeLong(longword);
   }

   // Method to write the quadword quadword into the physical page at location w
   // ()Parameter w: location of quadword on physical page
   // ()Parameter quadword: Long containing quadword to be written into physical memory
   public void writeQuad(int w,long quadword) throws MachineCheck
   {
      if (memory[w]==null)
         throw new MachineCheck();
      memory[w].writeQuad(quadword);
   }

   // Method to perform a byte get on this physical page
   // ()Parameter index: Longword -- 0, 1, 2, ... value corresponding to specific memory
      //   location on this 8k virtual memory page
   // ()Parameter byteIndex: Byte -- 0, 1, 2, ... value corresponding to specific byte
      //   within the index'th memory location
   public byte readByteCheck(int index,int byteIndex) throws HaltSimulator,MachineCheck
   {
      // Each check variant tests for an empty slot before calling Memory, so MachineCheck is
      // raised before any Memory check runs.
      if (memory[index]==null)
         throw new MachineCheck();
      return(memory[index].readByteCheck(byteIndex));
   }

   // Method to perform a word get on this physical page
   // ()Parameter index: Longword -- 0, 1, 2, ... value corresponding to specific memory
      //   location on this 8k virtual memory page
   // ()Parameter wordIndex: Byte -- 0, 2, 4, ... value corresponding to specific word
      //   within the index'th memory location
   public short readWordCheck(int index,int wordIndex) throws HaltSimulator,MachineCheck
   {
      if (memory[index]==null)
         throw new MachineCheck();
      return(memory[index].readWordCheck(wordIndex));
   }

   // Method to perform a longword get on this physical page
   // ()Parameter index: Longword -- 0, 1, 2, ... value corresponding to specific memory
      //   location on this 8k virtual memory page
   public int readLongCheck(int index) throws HaltSimulator,MachineCheck
   {
      if (memory[index]==null)
         throw new MachineCheck();
      return(memory[index].readLongCheck());
   }

   // Method to perform a read memory for execute on this physical page
   // ()Parameter index: Longword -- 0, 1, 2, ... value corresponding to specific memory
      //   location on this 8k virtual memory page
   public int execLongCheck(int index) throws HaltSimulator,MachineCheck
   {
      if (memory[index]==null)
         throw new MachineCheck();
      return(memory[index].execLongCheck());
   }

   // Method to perform a quadword get on this physical page
   // ()Parameter w: Value corresponding to specific quadword location
      //   on this 8k virtual memory page
   public long readQuadCheck(int w) throws HaltSimulator,MachineCheck
   {
      if (memory[w]==null)
         throw new MachineCheck();
      return(memory[w].readQuadCheck());
   }

   // Method to perform a byte put on this physical page
   // ()Parameter index: Longword -- 0, 1, 2, ... value corresponding to specific memory
      //   location on this 8k virtual memory page
   // ()Parameter byteIndex: Byte -- 0, 1, 2, ... value corresponding to specific byte
      //   within the index'th memory location
   public void writeByteCheck(int index,int byteIndex,byte value) throws HaltSimulator,
      MachineCheck
   {
      if (memory[index]==null)
         throw new MachineCheck();
      memory[index].writeByteCheck(byteIndex,value);
   }

   // Method to perform a word put on this physical page
   // ()Parameter index: Longword -- 0, 1, 2, ... value corresponding to specific memory
      //   location on this 8k virtual memory page
   // ()Parameter wordIndex: Byte -- 0, 2, 4, ... value corresponding to specific word
      //   within the index'th memory location
   public void writeWordCheck(int index,int wordIndex,short value) throws HaltSimulator,
      MachineCheck
   {
      if (memory[index]==null)
         throw new MachineCheck();
      memory[index].writeWordCheck(wordIndex,value);
   }

   // Method to perform a longword put on this physical page
   // ()Parameter index: Longword -- 0, 1, 2, ... value corresponding to specific memory
      //   location on this 8k virtual memory page
   public void writeLongCheck(int index,int value) throws HaltSimulator,MachineCheck
   {
      if (memory[index]==null)
         throw new MachineCheck();
      memory[index].writeLongCheck(value);
   }

   // Method to perform a quadword put on this physical page
   // ()Parameter w: Value corresponding to specific quadword location
      //   on this 8k virtual memory page
   public void writeQuadCheck(int w,long value) throws HaltSimulator,MachineCheck
   {
      if (memory[w]==null)
         throw new MachineCheck();
      memory[w].writeQuadCheck(value);
   }

   // Debugging method which prints out all existing memory addresses in this page
   public void printMemory()
   {
      for (int index=0;index<2048;index++)
      {
         if (memory[index]!=null)
            System.err.println("Address "+Long.toHexString(index*
               4)+" exists");
      }
   }
}
