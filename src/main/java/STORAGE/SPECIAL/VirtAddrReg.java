/*
 * Register subclass with a plain Disassembly and an Assign taking 0, the literal 0x7ffffffffffL
 * and 8.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class VirtAddrReg extends Register
{
   public VirtAddrReg()
   {
      super(new CanWatch(),new Name(10),new Disassembly(6,8),
         new Assign(0,0x7ffffffffffL,8));
   }
}
