/*
 * Register subclass built with a FixedDisassembly and an Assign taking 0, 1 and 8 when
 * constructed.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class PrevPALReg extends Register
{
   public PrevPALReg()
   {
      super(new CanWatch(),new Name(5),new FixedDisassembly(15,8),
         new Assign(0,1,8));
   }
}
