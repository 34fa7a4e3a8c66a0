/*
 * Register subclass declaring a public MASK of 7, which its constructor passes to Assign with 1
 * and 8 rather than 0.
 */
package STORAGE.SPECIAL;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class NestReg extends Register
{
   public static final long MASK=7;
   public NestReg()
   {
      super(new CanWatch(),new Name(14),new FixedDisassembly(4,8),
         new Assign(1,MASK,8));
   }
}
