// Stand-in for the component runtime's TableArrangement: a grid of Rows x Columns cells, each child
// in the cell its Column and Row name.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;
import java.util.ArrayList;
import java.util.List;

public class TableArrangement extends AndroidViewComponent implements ComponentContainer {
  private final TableLayout table;
  private final List<AndroidViewComponent> children = new ArrayList<>();
  /**
   * Columns and rows start at 0 here, so no cell exists until both are set; App Inventor's
   * TableArrangement starts at 2 by 2.
   */
  private int columns;
  private int rows;

  public TableArrangement(ComponentContainer container) {
    super(container, new TableLayout(container.$form()));
    table = (TableLayout) getView();
  }

  @Override
  public Form $form() {
    return container.$form();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    children.add(component);
    layoutCells();
  }

  public void Columns(int columns) {
    this.columns = columns;
    layoutCells();
  }

  public void Rows(int rows) {
    this.rows = rows;
    layoutCells();
  }

  /** Builds the grid of empty cells again and puts each child whose cell lies in it there. */
  void layoutCells() {
    for (int i = 0; i < table.getChildCount(); i++) {
      ((TableRow) table.getChildAt(i)).removeAllViews();
    }
    table.removeAllViews();
    for (int r = 0; r < rows; r++) {
      TableRow row = new TableRow(table.getContext());
      for (int c = 0; c < columns; c++) {
        row.addView(new Space(table.getContext()));
      }
      table.addView(row);
    }
    for (AndroidViewComponent child : children) {
      if (child.row >= 0 && child.row < rows && child.column >= 0 && child.column < columns) {
        TableRow row = (TableRow) table.getChildAt(child.row);
        row.removeViewAt(child.column);
        ViewGroup.LayoutParams size = child.getView().getLayoutParams();
        row.addView(child.getView(), child.column, new TableRow.LayoutParams(size.width, size.height));
      }
    }
  }
}
