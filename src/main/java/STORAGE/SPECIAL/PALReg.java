/*
 * Register subclass built with a FixedDisassembly and an Assign taking 1, 1 and 8 at construction.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class PALReg extends Register
{
   public PALReg()
   {
      super(new CanWatch(),new Name(0),new FixedDisassembly(15,8),
         new Assign(1,1,8));
   }
}
