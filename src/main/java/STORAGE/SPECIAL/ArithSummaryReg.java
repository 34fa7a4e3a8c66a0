/*
 * Register subclass constructed from a fresh CanWatch, Name and FixedDisassembly, plus an Assign
 * taking 0, 0x7f and 8.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class ArithSummaryReg extends Register
{
   public ArithSummaryReg()
   {
      super(new CanWatch(),new Name(11),new FixedDisassembly(16,8),
         new Assign(0,0x7f,8));
   }
}
