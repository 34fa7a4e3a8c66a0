/*
 * Register subclass using a plain Disassembly and an Assign taking 0, the literal 8380416 and 8.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class PALBaseReg extends Register
{
   public PALBaseReg()
   {
      super(new CanWatch(),new Name(3),new Disassembly(6,8),
         new Assign(0,8380416,8));
   }
}
