/*
 * Exercises the Game of Life grid GameField through JUnit 4 tests, each building a fresh field
 * either from a width and height or from a boolean[][] literal. Literals are indexed [x][y]: the
 * outer array runs along x and each inner array holds one column of y values, so a row as typed in
 * a literal is a column on the field, and width is the outer length. The tests cover several
 * behaviours: bounds checks that throw IllegalArgumentException, a neighbour count that leaves out
 * the cell itself and does not wrap at the edges, one-step evolution of a still life and a
 * blinker, and placing sub fields at an offset. The private helper checkIfFieldIsEmpty is shared
 * by the clear and construction tests and reads the size back through getWidth and getHeight.
 */
package de.lormetia.gameoflife.logic.field;

import de.lormetia.gameoflife.logic.randomBoolean.TrueBooleanInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class GameFieldTest {

    /**
     * A holds true and D false, so the literal grids below line up column by column and can be
     * checked by eye; true is what isCellAlive reports for a living cell.
     */
    private static final boolean A = true;
    private static final boolean D = false;

    @Test
    public void create1() {
        GameField gameField = new GameField(10, 10);
        assertNotNull(gameField);
    }

    @Test
    public void getWidth1() {
        // Width 20 and height 10 differ, so swapping the two constructor arguments would make this
        // test fail.
        GameField gameField = new GameField(20, 10);
        int width = gameField.getWidth();
        assertEquals(20, width);
    }

    @Test
    public void getHeight1() {
        // Uses the same 20 by 10 field as getWidth1; the unequal sides expose getters that return
        // each other's value.
        GameField gameField = new GameField(20, 10);
        int height = gameField.getHeight();
        assertEquals(10, height);
    }

    @Test
    public void initialisedFieldIsEmpty() {
        // A new field with no cells set must report every cell dead, so construction has to start
        // from all false.
        GameField gameField = new GameField(5, 5);
        checkIfFieldIsEmpty(gameField);
    }

    @Test(expected=IllegalArgumentException.class)
    public void isCellLiving1() {
        GameField gameField = new GameField(3, 3);
        // Valid x runs from 0 to width-1, here 0 to 2, so 3 is the first index past the right edge
        // and must throw instead of returning a value.
        gameField.isCellAlive(3, 1);
    }

    @Test(expected=IllegalArgumentException.class)
    public void isCellLiving2() {
        GameField gameField = new GameField(3, 3);
        // The lower edge is checked too: negative x must throw.
        gameField.isCellAlive(-1, 1);
    }

    @Test(expected=IllegalArgumentException.class)
    public void isCellLiving3() {
        GameField gameField = new GameField(3, 3);
        // The same bound applies to y: a height of 3 allows 0 to 2, so y 3 throws.
        gameField.isCellAlive(1, 3);
    }

    @Test(expected=IllegalArgumentException.class)
    public void isCellLiving4() {
        GameField gameField = new GameField(3, 3);
        gameField.isCellAlive(1, -1);
    }

    @Test
    public void clearFieldAndAllIsEmpty1() {
        GameField gameField = new GameField(3, 3);
        // Calling clear on an untouched field must still leave all nine cells false.
        gameField.clear();
        checkIfFieldIsEmpty(gameField);
    }

    @Test(expected=IllegalArgumentException.class)
    public void setCell1() {
        GameField gameField = new GameField(3, 3);
        // setCell checks the same bounds as isCellAlive: x 3 is past a width of 3 and must throw.
        gameField.setCell(3, 1, true);
    }

    @Test(expected=IllegalArgumentException.class)
    public void setCell2() {
        GameField gameField = new GameField(3, 3);
        gameField.setCell(-1, 1, true);
    }

    @Test(expected=IllegalArgumentException.class)
    public void setCell3() {
        GameField gameField = new GameField(3, 3);
        gameField.setCell(1, 3, true);
    }

    @Test(expected=IllegalArgumentException.class)
    public void setCell4() {
        GameField gameField = new GameField(3, 3);
        gameField.setCell(1, -1, true);
    }

    @Test
    public void setCell5() {
        GameField gameField = new GameField(3, 3);
        // Writes true at (0,0), the smallest valid index on both axes, and reads it straight back.
        gameField.setCell(0, 0, true);

        boolean living = gameField.isCellAlive(0, 0);
        assertEquals(true, living);
    }

    @Test(expected=IllegalArgumentException.class)
    public void create2() {
        // The third inner array has only four entries while the others have five. The constructor
        // must reject this ragged array, because column x 2 would have no y 4.
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, A, D, D },
                { D, A, D, A },
                { D, D, A, D, D },
                { D, D, D, D, D },
        };
        new GameField(initialField);
    }

    @Test(expected=IllegalArgumentException.class)
    public void create3() {
        // An outer array of length 0 means width 0 and must be rejected.
        boolean[][] initialField = new boolean[][]{
            };
        new GameField(initialField);
    }

    @Test(expected=IllegalArgumentException.class)
    public void create4() {
        // One column with no cells gives width 1 but height 0, which is also rejected, so the
        // constructor checks the inner length as well as the outer.
        boolean[][] initialField = new boolean[][]{
            { }
            };
        new GameField(initialField);
    }

    @Test
    public void create5() {
        // This is the create2 grid with the missing fifth entry restored. Every column now has
        // five cells, so construction succeeds.
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, A, D, D },
                { D, A, D, A, D },
                { D, D, A, D, D },
                { D, D, D, D, D },
        };
        GameField gameField = new GameField(initialField);
        assertNotNull(gameField);
    }

    @Test
    public void setInitializer1() {
        GameField gameField = new GameField(3, 3);
        // Only checks that setting an initializer does not throw; its effect is tested in
        // createRandomField1.
        gameField.setBooleanInitializer(new TrueBooleanInitializer());
    }

    @Test
    public void createRandomField1() {
        GameField gameField = new GameField(3, 3);
        // The initializer is set before createRandomField, which is the call that fills the cells.
        // The loop then expects all nine cells alive, so the test relies on this initializer
        // giving true every time.
        gameField.setBooleanInitializer(new TrueBooleanInitializer());
        gameField.createRandomField();

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                boolean living = gameField.isCellAlive(x, y);
                assertEquals(true, living);
            }
        }
    }

    @Test
    public void createRandomField2() {
        GameField gameField = new GameField(3, 3);
        // No initializer is set here, so createRandomField must work with whatever the field holds
        // by default; the test fails only if the call throws.
        gameField.createRandomField();
    }

    @Test
    public void clearFieldAndAllIsEmpty2() {
        GameField gameField = new GameField(3, 3);
        // Filling every cell first gives clear something to undo, unlike clearFieldAndAllIsEmpty1
        // where the field is already empty.
        gameField.setBooleanInitializer(new TrueBooleanInitializer());
        gameField.createRandomField();
        gameField.clear();
        checkIfFieldIsEmpty(gameField);
    }

    /**
     * Takes the size from the field itself, so it fits any dimensions, and asserts false at every
     * (x, y) from 0 to width-1 and 0 to height-1.
     */
    private void checkIfFieldIsEmpty(GameField gameField) {
        int widthField = gameField.getWidth();
        int heightField = gameField.getHeight();

        for (int y = 0; y < heightField; y++) {
            for (int x = 0; x < widthField; x++) {
                boolean living = gameField.isCellAlive(x, y);
                assertEquals(false, living);
            }
        }
    }

    @Test
    public void calculateNextGeneration1() {
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, A, D, D },
                { D, A, D, A, D },
                { D, D, A, D, D },
                { D, D, D, D, D },
        };
        GameField gameField = new GameField(initialField);
        // Only checks that one step on a 5 by 5 grid runs without an exception, including for edge
        // cells whose neighbours lie outside the field.
        gameField.calculateNextGeneration();
    }

    @Test
    public void calculateNextGeneration2() {
        // The cells (1,2), (2,1), (2,3) and (3,2) form a still life. Each live cell has exactly
        // two live neighbours and survives. The dead centre (2,2) has four and stays dead. No
        // outer cell reaches three; for example, (1,1) sees only (1,2) and (2,1). After one step
        // the field must therefore match the input grid.
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, A, D, D },
                { D, A, D, A, D },
                { D, D, A, D, D },
                { D, D, D, D, D },
        };
        GameField gameField = new GameField(initialField);
        gameField.calculateNextGeneration();
        int widthField = gameField.getWidth();
        int heightField = gameField.getHeight();

        for (int y = 0; y < heightField; y++) {
            for (int x = 0; x < widthField; x++) {
                boolean living = gameField.isCellAlive(x, y);
                assertEquals(living, initialField[x][y]);
            }
        }
    }

    @Test
    public void countLivingNeighbours1() {
        // Ween alle Zellen tot sind soll überall auch 0 Nachbarn sein
        boolean[][] initialField = {
                { D, D, D },
                { D, D, D },
                { D, D, D },
        };
        GameField gameField = new GameField(initialField);
        // The cnc_ suffixes give x then y. The nine calls include corners and edges, whose
        // neighbours outside the field must be skipped without an exception.
        int cnc_00 = gameField.countLivingNeighbours(0, 0);
        int cnc_01 = gameField.countLivingNeighbours(0, 1);
        int cnc_02 = gameField.countLivingNeighbours(0, 2);

        int cnc_10 = gameField.countLivingNeighbours(1, 0);
        int cnc_11 = gameField.countLivingNeighbours(1, 1);
        int cnc_12 = gameField.countLivingNeighbours(1, 2);

        int cnc_20 = gameField.countLivingNeighbours(2, 0);
        int cnc_21 = gameField.countLivingNeighbours(2, 1);
        int cnc_22 = gameField.countLivingNeighbours(2, 2);

        assertEquals(0, cnc_00);
        assertEquals(0, cnc_01);
        assertEquals(0, cnc_02);

        assertEquals(0, cnc_10);
        assertEquals(0, cnc_11);
        assertEquals(0, cnc_12);

        assertEquals(0, cnc_20);
        assertEquals(0, cnc_21);
        assertEquals(0, cnc_22);
   }

    @Test
    public void countLivingNeighbours2() {
        // Ein Schiffchen
        boolean[][] initialField = {
                { D, A, D },
                { A, D, A },
                { D, A, D },
        };
        GameField gameField = new GameField(initialField);
        int cnc_00 = gameField.countLivingNeighbours(0, 0);
        int cnc_01 = gameField.countLivingNeighbours(0, 1);
        int cnc_02 = gameField.countLivingNeighbours(0, 2);

        int cnc_10 = gameField.countLivingNeighbours(1, 0);
        int cnc_11 = gameField.countLivingNeighbours(1, 1);
        int cnc_12 = gameField.countLivingNeighbours(1, 2);

        int cnc_20 = gameField.countLivingNeighbours(2, 0);
        int cnc_21 = gameField.countLivingNeighbours(2, 1);
        int cnc_22 = gameField.countLivingNeighbours(2, 2);

        // The corner (0,0) has only (1,0), (0,1) and (1,1) inside the field, and two of those are
        // alive. The expected 2 therefore shows that counting does not wrap: with wrapping, every
        // other cell of this 3 by 3 grid would be a neighbour and the count would be 4.
        assertEquals(2, cnc_00);
        assertEquals(2, cnc_01);
        assertEquals(2, cnc_02);

        assertEquals(2, cnc_10);
        // The dead centre (1,1) touches all four live cells.
        assertEquals(4, cnc_11);
        assertEquals(2, cnc_12);

        assertEquals(2, cnc_20);
        assertEquals(2, cnc_21);
        assertEquals(2, cnc_22);
   }


    @Test
    public void countLivingNeighbours3() {
        // Ein volles Schiffchen
        boolean[][] initialField = {
                { A, A, A },
                { A, D, A },
                { A, A, A },
        };
        GameField gameField = new GameField(initialField);
        int cnc_00 = gameField.countLivingNeighbours(0, 0);
        int cnc_01 = gameField.countLivingNeighbours(0, 1);
        int cnc_02 = gameField.countLivingNeighbours(0, 2);

        int cnc_10 = gameField.countLivingNeighbours(1, 0);
        int cnc_11 = gameField.countLivingNeighbours(1, 1);
        int cnc_12 = gameField.countLivingNeighbours(1, 2);

        int cnc_20 = gameField.countLivingNeighbours(2, 0);
        int cnc_21 = gameField.countLivingNeighbours(2, 1);
        int cnc_22 = gameField.countLivingNeighbours(2, 2);

        // (0,0) is itself alive yet counts 2: (1,0) and (0,1) are alive and (1,1) is dead, so a
        // cell never counts itself.
        assertEquals(2, cnc_00);
        assertEquals(4, cnc_01);
        assertEquals(2, cnc_02);

        assertEquals(4, cnc_10);
        // The centre is surrounded on all sides and gets the maximum of 8. An edge midpoint such
        // as (0,1) sees five cells, one of which is the dead centre, hence 4.
        assertEquals(8, cnc_11);
        assertEquals(4, cnc_12);

        assertEquals(2, cnc_20);
        assertEquals(4, cnc_21);
        assertEquals(2, cnc_22);
   }

    @Test
    public void calculateNextGeneration3() {
        // A blinker: column x 2 holds live cells at y 1, 2 and 3. The middle cell has two
        // neighbours and survives, and the two ends have one each and die. (1,2) and (3,2) each
        // see all three and are born, so the line turns to run along x at y 2, as in the expected
        // grid.
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, D, D, D },
                { D, A, A, A, D },
                { D, D, D, D, D },
                { D, D, D, D, D },
        };
        GameField gameField = new GameField(initialField);
        gameField.calculateNextGeneration();

        boolean[][] initialFieldNextStep = {
                { D, D, D, D, D },
                { D, D, A, D, D },
                { D, D, A, D, D },
                { D, D, A, D, D },
                { D, D, D, D, D },
        };
        int widthField = gameField.getWidth();
        int heightField = gameField.getHeight();

        for (int y = 0; y < heightField; y++) {
            for (int x = 0; x < widthField; x++) {
                boolean living = gameField.isCellAlive(x, y);
                assertEquals(living, initialFieldNextStep[x][y]);
            }
        }
    }

    @Test
    public void getWidth2() {
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, D, D, D },
                { D, A, A, A, D },
                { D, D, D, D, D },
                { D, D, D, D, D },
        };
        // Width comes from the outer length of the literal, here 5.
        GameField gameField = new GameField(initialField);
        int width = gameField.getWidth();
        assertEquals(5, width);
    }

    @Test
    public void getHeight2() {
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, D, D, D },
                { D, A, A, A, D },
                { D, D, D, D, D },
                { D, D, D, D, D },
        };
        // Height comes from the length of the inner arrays, here 5.
        GameField gameField = new GameField(initialField);
        int height = gameField.getHeight();
        assertEquals(5, height);
    }

    @Test
    public void clearFieldAndAllIsEmpty3() {
        boolean[][] initialField = {
                { D, D, D, D, D },
                { D, D, D, D, D },
                { D, D, D, D, D },
                { D, D, D, D, D },
                { D, D, D, D, D },
        };
        // Building from an all-false literal must give the same empty field as the size
        // constructor does.
        GameField gameField = new GameField(initialField);
        checkIfFieldIsEmpty(gameField);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertWrongSubField1() {
        GameField gameField = new GameField(20, 20);

        // insertSubField checks the shape like the constructor does. It throws for the four-entry
        // column even though the position (0,0) is valid.
        boolean[][] wrongSubField = {
                { D, D, D, D, D },
                { D, D, A, D, D },
                { D, A, D, A },
                { D, D, A, D, D },
                { D, D, D, D, D },
        };
        gameField.insertSubField(wrongSubField, 0, 0);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertWrongSubField2() {
        GameField gameField = new GameField(20, 20);

        // A sub field with no columns is rejected.
        boolean[][] wrongSubField = new boolean[0][];
        gameField.insertSubField(wrongSubField, 0, 0);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertWrongSubField3() {
        GameField gameField = new GameField(20, 20);

        // A single column with no cells is rejected as well.
        boolean[][] wrongSubField = {
                { }
        };
        gameField.insertSubField(wrongSubField, 0, 0);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertRightSubFieldAtWrongPlace1() {
        GameField gameField = new GameField(20, 20);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // Offsets are checked like cell coordinates, so a negative x is rejected.
        gameField.insertSubField(subField, -1, 0);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertRightSubFieldAtWrongPlace2() {
        GameField gameField = new GameField(20, 20);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        gameField.insertSubField(subField, 0, -1);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertRightSubFieldAtWrongPlace3() {
        GameField gameField = new GameField(20, 20);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // Origin x 20 already lies past index 19, the last one in a 20-wide field.
        gameField.insertSubField(subField, 20, 0);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertRightSubFieldAtWrongPlace4() {
        GameField gameField = new GameField(20, 20);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        gameField.insertSubField(subField, 0, 20);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertRightSubFieldAtWrongPlace5() {
        GameField gameField = new GameField(20, 20);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // The origin (0,18) is itself valid, but a height of 3 would cover y 18 to 20, and 20 is
        // outside the field. The whole sub field must fit, so y can be at most 17 here.
        gameField.insertSubField(subField, 0, 18);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertRightSubFieldAtWrongPlace6() {
        GameField gameField = new GameField(20, 20);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // The same rule applies on x: 18 plus a width of 3 passes the right edge by one.
        gameField.insertSubField(subField, 18, 0);
    }

    @Test(expected=IllegalArgumentException.class)
    public void insertRightSubFieldAtWrongPlace7() {
        GameField gameField = new GameField(20, 20);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // Both axes overflow at once.
        gameField.insertSubField(subField, 18, 18);
    }

    @Test
    public void insertSubField1() {
        GameField gameField = new GameField(5, 5);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // Entry [i][j] of the sub field lands at (x + i, y + j). At offset (0,0) the nine cells
        // fill x 0 to 2 and y 0 to 2.
        gameField.insertSubField(subField, 0, 0);

        assertEquals(true, gameField.isCellAlive(0, 0));
        assertEquals(true, gameField.isCellAlive(0, 1));
        assertEquals(true, gameField.isCellAlive(0, 2));

        assertEquals(true, gameField.isCellAlive(1, 0));
        assertEquals(true, gameField.isCellAlive(1, 1));
        assertEquals(true, gameField.isCellAlive(1, 2));

        assertEquals(true, gameField.isCellAlive(2, 0));
        assertEquals(true, gameField.isCellAlive(2, 1));
        assertEquals(true, gameField.isCellAlive(2, 2));
    }

    @Test
    public void insertSubField2() {
        GameField gameField = new GameField(5, 5);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // Shifting the origin to x 1 moves the block to x 1 to 3, while y stays 0 to 2.
        gameField.insertSubField(subField, 1, 0);

        assertEquals(true, gameField.isCellAlive(1, 0));
        assertEquals(true, gameField.isCellAlive(1, 1));
        assertEquals(true, gameField.isCellAlive(1, 2));

        assertEquals(true, gameField.isCellAlive(2, 0));
        assertEquals(true, gameField.isCellAlive(2, 1));
        assertEquals(true, gameField.isCellAlive(2, 2));

        assertEquals(true, gameField.isCellAlive(3, 0));
        assertEquals(true, gameField.isCellAlive(3, 1));
        assertEquals(true, gameField.isCellAlive(3, 2));
    }

    @Test
    public void insertSubField3() {
        GameField gameField = new GameField(5, 5);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // At x 2 the block ends at x 4, the last column of a 5-wide field, so this is the furthest
        // right it fits.
        gameField.insertSubField(subField, 2, 0);

        assertEquals(true, gameField.isCellAlive(2, 0));
        assertEquals(true, gameField.isCellAlive(2, 1));
        assertEquals(true, gameField.isCellAlive(2, 2));

        assertEquals(true, gameField.isCellAlive(3, 0));
        assertEquals(true, gameField.isCellAlive(3, 1));
        assertEquals(true, gameField.isCellAlive(3, 2));

        assertEquals(true, gameField.isCellAlive(4, 0));
        assertEquals(true, gameField.isCellAlive(4, 1));
        assertEquals(true, gameField.isCellAlive(4, 2));
    }

    @Test
    public void insertSubField4() {
        GameField gameField = new GameField(5, 5);

        boolean[][] subField = {
                { A, A, A },
                { A, A, A },
                { A, A, A },
        };
        // At (2,2) the block fills the bottom-right corner up to (4,4), the limit on both axes.
        gameField.insertSubField(subField, 2, 2);

        assertEquals(true, gameField.isCellAlive(2, 2));
        assertEquals(true, gameField.isCellAlive(2, 3));
        assertEquals(true, gameField.isCellAlive(2, 4));

        assertEquals(true, gameField.isCellAlive(3, 2));
        assertEquals(true, gameField.isCellAlive(3, 3));
        assertEquals(true, gameField.isCellAlive(3, 4));

        assertEquals(true, gameField.isCellAlive(4, 2));
        assertEquals(true, gameField.isCellAlive(4, 3));
        assertEquals(true, gameField.isCellAlive(4, 4));
    }

    @Test
    public void insertSubField5() {
        GameField gameField = new GameField(5, 5);

        boolean[][] subField = {
                { D, A, D },
                { A, D, A },
                { D, A, D },
        };
        // Mixed values check that each entry goes to its own cell. subField[0][1] is true and
        // lands at (1,2), subField[1][1] is false and leaves (2,2) dead, and the corner entries
        // stay dead.
        gameField.insertSubField(subField, 1, 1);

        assertEquals(false, gameField.isCellAlive(1, 1));
        assertEquals(true, gameField.isCellAlive(1, 2));
        assertEquals(false, gameField.isCellAlive(1, 3));

        assertEquals(true, gameField.isCellAlive(2, 1));
        assertEquals(false, gameField.isCellAlive(2, 2));
        assertEquals(true, gameField.isCellAlive(2, 3));

        assertEquals(false, gameField.isCellAlive(3, 1));
        assertEquals(true, gameField.isCellAlive(3, 2));
        assertEquals(false, gameField.isCellAlive(3, 3));
    }

    @Test
    public void toggle1() {
        GameField gameField = new GameField(5, 5);
        // On a fresh field (0,0) is dead, so a single toggle makes it alive.
        gameField.toggle(0, 0);
        assertEquals(true, gameField.isCellAlive(0, 0));
    }

    @Test
    public void setCellLiving1() {
        GameField gameField = new GameField(5, 5);
        // setCellLiving with true must make the cell read as alive, just as setCell does in
        // setCell5.
        gameField.setCellLiving(0, 0, true);
        assertEquals(true, gameField.isCellAlive(0, 0));
    }

    @Test
    public void setCellLiving2() {
        GameField gameField = new GameField(5, 5);
        // Setting true and then false shows that the second call overwrites the first, rather than
        // only ever turning cells on.
        gameField.setCellLiving(0, 0, true);
        gameField.setCellLiving(0, 0, false);
        assertEquals(false, gameField.isCellAlive(0, 0));
    }

    /**
     * A 2x3 array is two x columns of three cells each: width 2, height 3. The L of three cells
     * in the upper part grows into a block, and the lowest row stays dead.
     */
    @Test
    public void nonSquareArray() {
        boolean[][] initialField = {
                { A, A, D },
                { A, D, D } };
        GameField gameField = new GameField(initialField);
        // The outer length 2 gives the width and the inner length 3 gives the height, so the two
        // are not swapped.
        assertEquals(2, gameField.getWidth());
        assertEquals(3, gameField.getHeight());
        gameField.calculateNextGeneration();
        // (1,1) starts dead and sees three live neighbours, (0,0), (0,1) and (1,0), so it is born;
        // (0,1) sees two and survives.
        assertEquals(true, gameField.isCellAlive(1, 1));
        assertEquals(true, gameField.isCellAlive(0, 1));
        // Each cell in row y 2 has only (0,1) as a live neighbour, short of the two needed to
        // survive or the three needed to be born, so both cells stay dead.
        assertEquals(false, gameField.isCellAlive(0, 2));
        assertEquals(false, gameField.isCellAlive(1, 2));
    }

    /**
     * A sub field of one x column with three cells goes down the column, not along the row.
     */
    @Test
    public void insertNonSquareSubField() {
        GameField gameField = new GameField(5, 5);
        // The single column lands at x 1 over y 2 to 4, and y 4 is the last row, so 2 is the
        // lowest origin y that fits.
        gameField.insertSubField(new boolean[][] { { A, D, A } }, 1, 2);
        assertEquals(true, gameField.isCellAlive(1, 2));
        assertEquals(false, gameField.isCellAlive(1, 3));
        // (1,4) is alive only if the third entry went to y 4; laid along x, that entry would have
        // landed at (3,2) instead.
        assertEquals(true, gameField.isCellAlive(1, 4));
        assertEquals(false, gameField.isCellAlive(2, 2));
    }
}
