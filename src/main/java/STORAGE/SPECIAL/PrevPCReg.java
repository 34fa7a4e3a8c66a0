/*
 * Register subclass with a plain Disassembly and an Assign taking 0, the literal 0x1fffffffcL and
 * 8.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class PrevPCReg extends Register
{
   public PrevPCReg()
   {
      super(new CanWatch(),new Name(4),new Disassembly(6,8),
         new Assign(0,0x1fffffffcL,8));
   }
}
