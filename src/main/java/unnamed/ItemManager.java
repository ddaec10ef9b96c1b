/*
 * Tracks gold and two stock lists, one for items and one for equipment. Each list is a Vector of
 * two-int arrays holding an id and its count. The id-based methods route by the first two decimal
 * digits of the id: 11 goes to items and 12 goes to equipment. Each add or remove loads the
 * record's definition from the resource /text/<id>, caches it under the id string, and uses its
 * maxStock or minStock to limit how much moves. The methods return the amount actually moved.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public final class ItemManager {
   public Hashtable itemCache;
   public Hashtable equipCache;
   public int gold;
   public Vector stockEntries;
   public Vector equipStockEntries;

   public ItemManager() {
      this.itemCache = new Hashtable();
      this.equipCache = new Hashtable();
      this.stockEntries = new Vector();
      this.equipStockEntries = new Vector();
      this.gold = 0;
   }

   /**
    * Ignores negative amounts rather than subtracting them, and caps the sum at GameData.maxCoins.
    */
   public final void addGold(int amount) {
      if(amount >= 0) {
         this.gold += amount;
         if(this.gold > GameData.maxCoins) {
            this.gold = GameData.maxCoins;
         }
      }

   }

   /**
    * Ignores negative amounts and never lets gold drop below 0, so spending 30 from 20 leaves 0
    * and the return value does not report the shortfall.
    */
   public final void spendGold(int amount) {
      if(amount >= 0) {
         this.gold -= amount;
         if(this.gold < 0) {
            this.gold = 0;
         }
      }

   }

   /**
    * Routes by the record's runtime type instead of by its id prefix. Any other type, or a count
    * of 0 or less, adds nothing and returns 0.
    */
   public final int addRecord(Object record, int count) {
      if(count > 0) {
         if(record instanceof Item) {
            return this.addStock(((Item)record).itemId, count);
         }

         if(record instanceof StageHeader) {
            return this.addEquipStock(((StageHeader)record).equipId, count);
         }
      }

      return 0;
   }

   /**
    * For example, 1105 goes to addStock and 1203 to addEquipStock. An id with fewer than two
    * characters makes substring throw StringIndexOutOfBoundsException, and any other prefix
    * returns 0.
    */
   public final int addItem(int id, int count) {
      if(count > 0) {
         String prefix = String.valueOf(id).substring(0, 2);
         if(prefix.equals("11")) {
            return this.addStock(id, count);
         }

         if(prefix.equals("12")) {
            return this.addEquipStock(id, count);
         }
      }

      return 0;
   }

   /**
    * Cuts the count so the stored total ends at maxStock: with 7 stored, maxStock 9 and count 5,
    * only 2 are added and 2 is returned. A new entry starts at 0 and stays in the list even when
    * nothing is added. The loaded definition is used without a null check, so the id needs a
    * resource.
    */
   private int addStock(int id, int count) {
      if(count > 0) {
         short maxStock = this.loadItem(String.valueOf(id)).maxStock;
         int[] entry;
         if((entry = this.findStockEntry(id)) == null) {
            this.stockEntries.addElement(entry = new int[]{id, 0});
         }

         if(entry[1] + count >= maxStock) {
            count = maxStock - entry[1];
         }

         entry[1] += count;
         return count;
      } else {
         return 0;
      }
   }

   /**
    * Applies the same capping as addStock, but to the equipment list and the equipment
    * definition's maxStock.
    */
   private int addEquipStock(int id, int count) {
      if(count > 0) {
         short maxStock = this.loadEquipment(String.valueOf(id)).maxStock;
         int[] entry;
         if((entry = this.findEquipEntry(id)) == null) {
            this.equipStockEntries.addElement(entry = new int[]{id, 0});
         }

         if(entry[1] + count >= maxStock) {
            count = maxStock - entry[1];
         }

         entry[1] += count;
         return count;
      } else {
         return 0;
      }
   }

   public final int removeItem(int id, int count) {
      if(count > 0) {
         String prefix = String.valueOf(id).substring(0, 2);
         if(prefix.equals("11")) {
            return this.removeStock(id, count);
         }

         if(prefix.equals("12")) {
            return this.removeEquipStock(id, count);
         }
      }

      return 0;
   }

   /**
    * Lowers the count but not below minStock: with 5 stored, minStock 1 and count 10, only 4 are
    * removed and 4 is returned. The entry is dropped once its count reaches 0 or less, which can
    * happen only when minStock is 0 or below. An id with no entry returns 0 without loading
    * anything.
    */
   public final int removeStock(int id, int count) {
      int[] entry;
      if((entry = this.findStockEntry(id)) != null) {
         short minStock = this.loadItem(String.valueOf(id)).minStock;
         if(entry[1] - count <= minStock) {
            count = entry[1] - minStock;
         }

         entry[1] -= count;
         if(entry[1] <= 0) {
            this.stockEntries.removeElement(entry);
         }

         return count;
      } else {
         return 0;
      }
   }

   /**
    * Applies the same rule as removeStock, but to the equipment list and the equipment
    * definition's minStock.
    */
   public final int removeEquipStock(int id, int count) {
      int[] entry;
      if((entry = this.findEquipEntry(id)) != null) {
         short minStock = this.loadEquipment(String.valueOf(id)).minStock;
         if(entry[1] - count <= minStock) {
            count = entry[1] - minStock;
         }

         entry[1] -= count;
         if(entry[1] <= 0) {
            this.equipStockEntries.removeElement(entry);
         }

         return count;
      } else {
         return 0;
      }
   }

   /**
    * Searches items first, then equipment, so an id present in both lists yields the item entry.
    * Returns null when neither list has it.
    */
   public final int[] findEntry(int id) {
      int[] entry;
      if((entry = this.findStockEntry(id)) == null) {
         entry = this.findEquipEntry(id);
      }

      return entry;
   }

   /**
    * Returns the stored array itself, so writing entry[1] changes the stored count directly.
    */
   public final int[] findStockEntry(int id) {
      int[] entry = null;

      for(int i = 0; i < this.stockEntries.size(); ++i) {
         if((entry = (int[])this.stockEntries.elementAt(i))[0] == id) {
            return entry;
         }
      }

      return null;
   }

   public final int[] findEquipEntry(int id) {
      int[] entry = null;

      for(int i = 0; i < this.equipStockEntries.size(); ++i) {
         if((entry = (int[])this.equipStockEntries.elementAt(i))[0] == id) {
            return entry;
         }
      }

      return null;
   }

   public final Item getItem(int id) {
      return this.loadItem(String.valueOf(id));
   }

   public final StageHeader getEquipment(int id) {
      return this.loadEquipment(String.valueOf(id));
   }

   /**
    * A missing resource or a read error returns null and caches nothing, so the next call tries
    * the resource again. The finally block closes the stream however the read ends.
    */
   private Item loadItem(String key) {
      if(this.itemCache.containsKey(key)) {
         return (Item)this.itemCache.get(key);
      } else {
         InputStream resource;
         if((resource = this.getClass().getResourceAsStream("/text/" + key)) == null) {
            return null;
         } else {
            DataInputStream in = new DataInputStream(resource);

            try {
               Item item = new Item(in);
               this.itemCache.put(key, item);
               return item;
            } catch (IOException e) {
               return null;
            } finally {
               try {
                  in.close();
               } catch (IOException e) {
               }

            }
         }
      }
   }

   /**
    * Reads the same /text/ path as loadItem but parses it as a StageHeader and caches the result
    * separately in equipCache.
    */
   private StageHeader loadEquipment(String key) {
      if(this.equipCache.containsKey(key)) {
         return (StageHeader)this.equipCache.get(key);
      } else {
         InputStream resource;
         if((resource = this.getClass().getResourceAsStream("/text/" + key)) == null) {
            return null;
         } else {
            DataInputStream in = new DataInputStream(resource);

            try {
               StageHeader equip = new StageHeader(in);
               this.equipCache.put(key, equip);
               return equip;
            } catch (IOException e) {
               return null;
            } finally {
               try {
                  in.close();
               } catch (IOException e) {
               }

            }
         }
      }
   }
}
