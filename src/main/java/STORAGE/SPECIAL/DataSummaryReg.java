/*
 * Register subclass constructed from a fresh CanWatch, Name and FixedDisassembly, plus an Assign
 * taking 0, 0x1ffff and 8.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class DataSummaryReg extends Register
{
   public DataSummaryReg()
   {
      super(new CanWatch(),new Name(13),new FixedDisassembly(18,8),
         new Assign(0,0x1ffff,8));
   }
}
