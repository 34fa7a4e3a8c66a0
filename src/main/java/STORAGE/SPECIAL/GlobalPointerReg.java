/*
 * Register subclass using a plain Disassembly rather than a FixedDisassembly; the MASK it hands to
 * Assign is inherited through Register.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class GlobalPointerReg extends Register
{
   public GlobalPointerReg()
   {
      super(new CanWatch(),new Name(7),new Disassembly(6,8),
         new Assign(0,MASK,8));
   }
}
