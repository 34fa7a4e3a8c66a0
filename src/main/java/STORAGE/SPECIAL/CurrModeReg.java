/*
 * Register subclass constructed from a fresh CanWatch, Name and FixedDisassembly, plus an Assign
 * taking 0, 1 and 8.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class CurrModeReg extends Register
{
   public CurrModeReg()
   {
      super(new CanWatch(),new Name(1),new FixedDisassembly(14,8),
         new Assign(0,1,8));
   }
}
