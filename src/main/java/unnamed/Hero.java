/*
 * Models one party member: level, hit points, stats, inventory names and equipped gear. Each calc
 * method sums one attribute over the equipment slots, counting an empty slot as zero. It then adds
 * one of the hero's own base or bonus fields, and most of these methods then clamp the total to a
 * range. setEquip keeps equipIds and equipment in step by looking each id up through
 * Game.instance.itemManager, so every derived stat reflects a slot as soon as it is set. The item
 * and skill name lists are created lazily by their getters. addItem and removeItem read itemNames
 * directly, so getItems must run before either is called.
 */
package unnamed;

import java.util.Vector;

public final class Hero {

    public int maxHp;

    /**
     * Read only when equipIds and equipment are sized at construction, so changing it later does
     * not resize heroes already built.
     */
    public static int maxEquipSlots = 5;
    public int level;
    public int curHp;
    public int curMp;
    public int exp;
    public int nextExp;
    public int[] statBase;
    public int baseSpd;
    public int baseDef;
    public int baseAgi;
    public boolean active;

    public int[] statGrowth;
    public int[] statCaps;
    public int[] statBonuses;
    private Vector skillNames;
    public int[][] skillTable;
    public int[] skillLevels;

    /**
     * Creates the Vector on the first call and returns that same instance afterwards, so callers
     * change the hero's list by editing what is returned.
     */
    public final Vector getSkillNames() {
        if(this.skillNames == null) {
            this.skillNames = new Vector();
        }
        return this.skillNames;
    }

    /**
     * Mode 0 caps the total at 9999, and any other mode caps it at 99999. Both floor it at 1, so a
     * hero with no gear and baseDamage 0 still gets 1. For example, gear attack of 30 and 40 plus
     * baseDamage 9950 gives 10020, returned as 9999 in mode 0 and as 10020 otherwise.
     */
    public final int calcAttack(int mode) {
        int totalDmg = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            // Empty slots add nothing. Each present StageHeader adds its attack bonus.
            totalDmg += this.equipment[i] != null?this.equipment[i].attack:0;
        }

        totalDmg += this.baseDamage;
        return mode == 0?Math.min(Math.max(totalDmg, 1), 9999):Math.min(Math.max(totalDmg, 1), 99999);
    }

    /**
     * Adds baseHitRate to the gear's defense and clamps the result to 1 to 9999, a wider cap than
     * the 999 used by vitality, magic power, wisdom and luck.
     */
    public final int calcDefense() {
        int totalDef = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            totalDef += this.equipment[i] != null?this.equipment[i].defense:0;
        }

        totalDef += this.baseHitRate;
        return Math.min(Math.max(totalDef, 1), 9999);
    }

    /**
     * Neither this method nor calcIntellect clamps its result, so negative gear or bonus values
     * can return zero or less.
     */
    public final int calcAgility() {
        int totalAgi = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            totalAgi += this.equipment[i] != null?this.equipment[i].agility:0;
        }

        totalAgi += this.bonusVitality;
        return totalAgi;
    }

    public final int calcIntellect() {
        int totalInt = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            totalInt += this.equipment[i] != null?this.equipment[i].intellect:0;
        }

        totalInt += this.bonusWisdom;
        return totalInt;
    }

    /**
     * Clamped to 1 to 999: a total of 1200 returns 999, and a total of -5 returns 1.
     */
    public final int calcVitality() {
        int totalVit = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            totalVit += this.equipment[i] != null?this.equipment[i].vitality:0;
        }

        totalVit += this.baseAgility;
        return Math.min(Math.max(totalVit, 1), 999);
    }

    public final int calcMagicPower() {
        int magic = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            magic += this.equipment[i] != null?this.equipment[i].magicPower:0;
        }

        magic += this.bonusStrength;
        return Math.min(Math.max(magic, 1), 999);
    }

    public final int calcWisdom() {
        int wisdom = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            wisdom += this.equipment[i] != null?this.equipment[i].wisdom:0;
        }

        // The compound assignment adds bonusSpeed before the clamp is applied, so the bonus counts
        // toward the 999 cap.
        return Math.min(Math.max(wisdom += this.bonusSpeed, 1), 999);
    }

    public final int calcLuck() {
        int luck = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            luck += this.equipment[i] != null?this.equipment[i].luck:0;
        }

        luck += this.bonusDefense;
        return Math.min(Math.max(luck, 1), 999);
    }

    /**
     * Clamped to 1 to 100, so even a hero with no crit from gear or bonus reports 1.
     */
    public final int calcCritRate() {
        int crit = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            crit += this.equipment[i] != null?this.equipment[i].critRate:0;
        }

        crit += this.bonusCrit;
        return Math.min(Math.max(crit, 1), 100);
    }

    public Vector itemNames;

    public final Vector getItems() {
        if(this.itemNames == null) {
            this.itemNames = new Vector();
        }

        return this.itemNames;
    }

    /**
     * The linear scan rejects a name that is already present, so this method stores each name at
     * most once. Matching uses String.equals, so letter case matters.
     */
    public final void addItem(String itemName) {
        for(int i = 0; i < this.itemNames.size(); ++i) {
            if(((String)this.itemNames.elementAt(i)).equals(itemName)) {
                return;
            }
        }

        this.itemNames.addElement(itemName);
    }

    /**
     * Removes only the first matching name and then stops; a name not in the list leaves the list
     * unchanged.
     */
    public final void removeItem(String itemName) {
        for(int i = 0; i < this.itemNames.size(); ++i) {
            if(((String)this.itemNames.elementAt(i)).equals(itemName)) {
                this.itemNames.removeElementAt(i);
                break;
            }
        }

    }

    public String title;
    public String faceImage = "none_face";
    public int classId;
    public String className;

    /**
     * Both arrays have maxEquipSlots entries and share the same slot index. equipIds starts all 0
     * and equipment all null.
     */
    public int[] equipIds = new int[maxEquipSlots];
    public StageHeader[] equipment = new StageHeader[maxEquipSlots];

    /**
     * Unset slots hold 0, so hasEquipId(0) returns true while any slot has never been set.
     */
    public final boolean hasEquipId(int id) {
        for(int i = 0; i < this.equipIds.length; ++i) {
            if(this.equipIds[i] == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets both arrays for one slot. If no definition resource exists for the id, equipment gets
     * null, and the calc methods then treat that slot as empty. A slot outside the array bounds
     * throws before either array changes.
     */
    public final void setEquip(int slot, int itemId) {
        this.equipIds[slot] = itemId;
        this.equipment[slot] = Game.instance.itemManager.getEquipment(this.equipIds[slot]);
    }

    public final StageHeader getEquip(int slot) {
        return this.equipment[slot];
    }

    public String weaponName = "";
    public String armorName = "";
    public String helmName = "";
    public String shieldName = "";
    public String accessoryName = "";
    public String bootsName = "";
    public String ringName = "";
    public int baseDamage;
    public int baseHitRate;
    public int baseAgility;
    public int gold;
    public int bonusStrength;
    public int bonusIntellect;
    public int bonusVitality;
    public int bonusWisdom;
    public int bonusSpeed;
    public int bonusDefense;
    public int bonusMaxMp;
    public int bonusMaxHp;
    public int bonusCrit;

    /**
     * The bonus fields cross over. This method adds bonusMaxHp to the gear's maxMp, while
     * calcMaxHp adds bonusMaxMp to the gear's maxHp. Keep the pairing when editing.
     */
    public final int calcMaxMana() {
        int mana = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            mana += this.equipment[i] != null?this.equipment[i].maxMp:0;
        }

        mana += this.bonusMaxHp;
        return mana;
    }

    public final int calcMaxHp() {
        int hp = 0;

        for(int i = 0; i < this.equipment.length; ++i) {
            hp += this.equipment[i] != null?this.equipment[i].maxHp:0;
        }

        hp += this.bonusMaxMp;
        return hp;
    }
}
