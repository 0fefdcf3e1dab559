/*
 * Game of Life grid stored as boolean[x][y], in which positions beyond the edges count as dead
 * rather than wrapping around. calculateNextGeneration counts each cell's neighbours against the
 * current grid into a fresh array and then copies that array back, so all cells change together.
 * Public accessors and mutators validate coordinates and throw IllegalArgumentException when they
 * are out of range, while the neighbour count uses a non-throwing check instead. createRandomField
 * takes each cell's value from a replaceable BooleanInitializer.
 */
package de.lormetia.gameoflife.logic.field;

import de.lormetia.gameoflife.logic.randomBoolean.BooleanInitializer;
import de.lormetia.gameoflife.logic.randomBoolean.RandomBooleanInitializer;

public class GameField
{
    /**
     * The first index is x, from 0 to width-1, and the second is y.
     */
    private final boolean [][] field;

    private final int width;
    private final int height;

    private BooleanInitializer booleanInitializer;

    public GameField( int width, int height )
    {
        field = new boolean [width][height];
        this.width = width;
        this.height = height;
        booleanInitializer = new RandomBooleanInitializer();
    }

    /**
     * The array is kept by reference, not copied, so later changes by the caller show up in the
     * field; its outer length becomes width and its inner length height.
     */
    public GameField( boolean [][] initialField )
    {
        checkBooleanField( initialField );
        field = initialField;
        width = field.length;
        height = field[0].length;
        booleanInitializer = new RandomBooleanInitializer();
    }

    /**
     * Requires a non-empty outer array whose inner arrays all share one non-zero length, so
     * {{true},{false,true}} fails; the outer length, called height here, is the x extent for
     * callers.
     */
    private void checkBooleanField( boolean [][] initialField)
    {
        int height = initialField.length;
        int width = 0;
        if ( height > 0 )
        {
            width = initialField[0].length;
            for ( int y = 1; y < height; y++ )
            {
                if ( width != initialField[y].length )
                {
                    throw new IllegalArgumentException( "Feldbreiten unregelmäßig" );
                }
            }
            if ( width == 0 )
            {
                throw new IllegalArgumentException( "Breite darf nicht null sein" );
            }
        }
        else
        {
            throw new IllegalArgumentException( "Höhe darf nicht null sein" );
        }
    }

    public void clear()
    {
        for ( int y = 0; y < height; y++ )
        {
            for ( int x = 0; x < width; x++ )
            {
                field[x][y] = false;
            }
        }
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public boolean isCellAlive( int x, int y )
    {
        checkCoordinatesAndThrow( x, y );
        return field[x][y];
    }

    private void checkCoordinatesAndThrow( int x, int y )
    {
        if ( x < 0 )
        {
            throw new IllegalArgumentException( "x-Wert zu klein" );
        }
        if ( x >= width )
        {
            throw new IllegalArgumentException( "x-Wert zu groß" );
        }
        if ( y < 0 )
        {
            throw new IllegalArgumentException( "y-Wert zu klein" );
        }
        if ( y >= height )
        {
            throw new IllegalArgumentException( "y-Wert zu groß" );
        }
    }

    /**
     * Uses the same bounds as checkCoordinatesAndThrow but returns false, which lets
     * countLivingNeighbours skip positions off the grid.
     */
    private boolean checkCoordinates( int x, int y )
    {
        if ( x < 0 )
        {
            return false;
        }
        if ( x >= width )
        {
            return false;
        }
        if ( y < 0 )
        {
            return false;
        }
        if ( y >= height )
        {
            return false;
        }
        return true;
    }

    /**
     * Package-private counterpart of setCellLiving, with the same bounds check.
     */
    void setCell( int x, int y, boolean living )
    {
        checkCoordinatesAndThrow( x, y );
        field[x][y] = living;
    }

    /**
     * Replacing the initializer changes what later createRandomField calls produce.
     */
    void setBooleanInitializer( BooleanInitializer booleanInitializer )
    {
        this.booleanInitializer = booleanInitializer;
    }

    public void createRandomField()
    {
        for ( int y = 0; y < height; y++ )
        {
            for ( int x = 0; x < width; x++ )
            {
                field[x][y] = booleanInitializer.getInitialValue();
            }
        }
    }

    public void calculateNextGeneration()
    {
        // Writing into a separate array keeps every count based on the old generation; updating
        // field in place would let cells that have already changed alter their neighbours' counts.
        boolean [][] nextField = new boolean[width][height];
        for ( int y = 0; y < height; y++ )
        {
            for ( int x = 0; x < width; x++ )
            {
                int livingNeighbourCount = countLivingNeighbours( x, y );
                if ( field[x][y] )
                {
                    // A living cell survives with exactly 2 or 3 neighbours and dies otherwise,
                    // and a dead cell comes alive with exactly 3. For example, a horizontal row of
                    // three gives the middle cell 2 neighbours, so it survives; the two ends have
                    // 1 and die; the cells above and below the middle have 3, so the row becomes a
                    // vertical one.
                    if ( 2 == livingNeighbourCount || 3 == livingNeighbourCount )
                    {
                        nextField[x][y] = true;
                    }
                    else
                    {
                        nextField[x][y] = false;
                    }
                }
                else
                {
                    if ( 3 == livingNeighbourCount )
                    {
                        nextField[x][y] = true;
                    }
                    else
                    {
                        nextField[x][y] = false;
                    }
                }
            }
        }

        for ( int y = 0; y < height; y++ )
        {
            for ( int x = 0; x < width; x++ )
            {
                field[x][y] = nextField[x][y];
            }
        }
    }

    /**
     * Checks the 3 by 3 block around (x,y) minus the centre and skips positions off the grid, so
     * corner (0,0) has at most 3 living neighbours and an edge cell at most 5; (x,y) itself is not
     * validated.
     */
    int countLivingNeighbours( int x, int y )
    {
        int livingNeighbourCount = 0;
        for ( int deltaY = -1; deltaY < 2; deltaY++ )
        {
            for ( int deltaX = -1; deltaX < 2; deltaX++ )
            {
                int testX = x + deltaX;
                int testY = y + deltaY;
                if ( testX != x || testY != y )
                {
                    if ( checkCoordinates( testX, testY ) )
                    {
                        if ( field[testX][testY] )
                        {
                            livingNeighbourCount++;
                        }

                    }
                }
            }
        }
        return livingNeighbourCount;
    }

    public void insertSubField( boolean [][] subField, int atX, int atY )
    {
        checkBooleanField( subField );
        // Both the top-left and the bottom-right target cells must be inside the field. For
        // example, a 3 by 3 subfield at (48,0) on a 50 by 50 field gives a lower right x of 50,
        // which throws before anything is copied.
        checkCoordinatesAndThrow( atX, atY );
        // subField is indexed [x][y] like the field, so its outer length is its width.
        int subWidth = subField.length;
        int subHeight = subField[0].length;
        int lowerRightX = atX + subWidth - 1;
        int lowerRightY = atY + subHeight - 1;
        checkCoordinatesAndThrow( lowerRightX, lowerRightY );

        for ( int y = 0; y < subHeight; y++ )
        {
            for ( int x = 0; x < subWidth; x++ )
            {
                field[atX + x][atY + y] = subField[x][y];
            }
        }
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Rows are printed by y with a 4-wide row number, # for living and _ for dead cells,
        // followed by a line of x indices.
        builder.append( "GameField " + width + " x " + height + "\n" );
        for ( int y = 0; y < height; y++ )
        {
            builder.append( String.format( "%4d ", y ) );
            for ( int x = 0; x < width; x++ )
            {
                builder.append( String.format( "%s ", field[x][y]? "#" : "_" ) );
            }
            builder.append( "\n" );
        }
        builder.append( "    " );
        for ( int x = 0; x < width; x++ )
        {
            builder.append( String.format( "%d ", x ) );
        }
        builder.append( "\n" );
        return builder.toString();
    }

    /**
     * Flips one cell after the same bounds check as the other mutators.
     */
    public void toggle( int x, int y )
    {
        checkCoordinatesAndThrow( x, y );
        field[x][y] = !field[x][y];
    }

    public void setCellLiving( int x, int y, boolean living )
    {
        checkCoordinatesAndThrow( x, y );
        field[x][y] = living;
    }
}
