/*
 * Register subclass whose constructor index goes to Name together with 512, while its public MASK
 * 0x1fffffffcL goes to Assign with 0 and 8.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class EntryReg extends Register
{
   public static final long MASK=0x1fffffffcL;
   public EntryReg(int index)
   {
      super(new CanWatch(),new Name(512,index),new Disassembly(6,8),
         new Assign(0,MASK,8));
   }
}
