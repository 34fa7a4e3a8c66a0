/*
 * Register subclass with a FixedDisassembly; the MASK passed to Assign is not declared here and
 * comes through Register.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class MaskReg extends Register
{
   public MaskReg()
   {
      super(new CanWatch(),new Name(12),new FixedDisassembly(4,8),
         new Assign(0,MASK,8));
   }
}
