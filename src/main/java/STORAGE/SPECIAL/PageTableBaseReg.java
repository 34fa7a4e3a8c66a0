/*
 * Register subclass declaring a public MASK of 0x3ff, which its constructor passes to Assign with
 * 0 and 8, beside Disassembly(4,8).
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class PageTableBaseReg extends Register
{
   public static final long MASK=0x3ff;
   public PageTableBaseReg()
   {
      super(new CanWatch(),new Name(6),new Disassembly(4,8),
         new Assign(0,MASK,8));
   }
}
