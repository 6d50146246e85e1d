/*
 * Positions the views of one form layout by the device width. Every view is first scaled at a rate
 * of 0.3, then selected views get widths and left edges as fractions of width. Most rows pair a
 * label pinned at 0.01 of width with an input whose center sits at a fixed fraction of width plus
 * 50 scaled units. Each key must exist in views, since views.get returns null for an absent key
 * and the call then throws.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formagregaraordenret {

public static void LS_general(BA ba, View rootPanel,LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) throws Exception{
// The rate is set before scaleAll, which applies it; explicit widths set below then replace the
// scaled widths of those views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("panelagregaradevart").vw.setWidth((int)(1 * (double)width));
views.get("panelsupap").vw.setWidth((int)(1 * (double)width));

// Each "fraction * width - getWidth() / 2" centers a view on that fraction; here the view keeps
// its scaled width.
views.get("lblbackap").vw.setLeft((int)(0.05 * (double)width - (views.get("lblbackap").vw.getWidth() / 2)));

views.get("lblagregarapedido").vw.setLeft((int)(0.5 * (double)width - (views.get("lblagregarapedido").vw.getWidth() / 2)));

views.get("panel1ap").vw.setWidth((int)(0.99 * (double)width));
views.get("panel1ap").vw.setLeft((int)(0.5 * (double)width - (views.get("panel1ap").vw.getWidth() / 2)));

views.get("lblcodigoap").vw.setLeft((int)(0.01 * (double)width));
views.get("txtcodigoap").vw.setWidth((int)(0.68 * (double)width));
// Width is set on the line above first because this centering reads it. With width 720 and scale
// 2, the box is 489 wide and its left is about 345.6 + 100 - 244.5, so near 201.
views.get("txtcodigoap").vw.setLeft((int)(0.48 * (double)width + (scale * (double)50) - (views.get("txtcodigoap").vw.getWidth() / 2)));

views.get("lblarticuloap").vw.setLeft((int)(0.01 * (double)width));
views.get("txtarticuloap").vw.setWidth((int)(0.68 * (double)width));
views.get("txtarticuloap").vw.setLeft((int)(0.48 * (double)width + (scale * (double)50) - (views.get("txtarticuloap").vw.getWidth() / 2)));

views.get("lblcantidadap").vw.setLeft((int)(0.01 * (double)width));
views.get("paneltxtcan").vw.setWidth((int)(0.6 * (double)width));
views.get("paneltxtcan").vw.setLeft((int)(0.44 * (double)width + (scale * (double)50) - (views.get("paneltxtcan").vw.getWidth() / 2)));

views.get("txtcantidadap").vw.setWidth((int)(0.6 * (double)width));
views.get("txtcantidadap").vw.setLeft((int)(0.44 * (double)width + (scale * (double)50) - (views.get("txtcantidadap").vw.getWidth() / 2)));

views.get("btnmenos").vw.setLeft((int)(0.69 * (double)width - (views.get("btnmenos").vw.getWidth() / 2)));

// Needs btnmenos placed first. Its left is 0.69W - w/2, so btnmas centers at 0.68W plus one
// btnmenos width, just right of the minus button.
views.get("btnmas").vw.setLeft((int)((views.get("btnmenos").vw.getLeft() + (views.get("btnmenos").vw.getWidth() / 2) + views.get("btnmenos").vw.getWidth()) - ((double)0.01 * (double)width) - (views.get("btnmas").vw.getWidth() / 2)));

views.get("lblmotivo").vw.setLeft((int)(0.01 * (double)width));
views.get("panelmotivo").vw.setWidth((int)(0.6 * (double)width));
views.get("panelmotivo").vw.setLeft((int)(0.44 * (double)width + (scale * (double)50) - (views.get("panelmotivo").vw.getWidth() / 2)));

views.get("spnmotivo").vw.setWidth((int)(0.6 * (double)width));
views.get("spnmotivo").vw.setLeft((int)(0.44 * (double)width + (scale * (double)50) - (views.get("spnmotivo").vw.getWidth() / 2)));

views.get("lbllote").vw.setLeft((int)(0.01 * (double)width));
views.get("panellote").vw.setWidth((int)(0.5 * (double)width));
views.get("panellote").vw.setLeft((int)(0.39 * (double)width + (scale * (double)50) - (views.get("panellote").vw.getWidth() / 2)));

views.get("txtlote").vw.setWidth((int)(0.5 * (double)width));
views.get("txtlote").vw.setLeft((int)(0.39 * (double)width + (scale * (double)50) - (views.get("txtlote").vw.getWidth() / 2)));

// The calendar image and its button use the same formula, so with equal widths they sit exactly on
// top of each other, right of the lote field.
views.get("imgvcal").vw.setLeft((int)(0.71 * (double)width + (scale * (double)50) - (views.get("imgvcal").vw.getWidth() / 2)));

views.get("btncal").vw.setLeft((int)(0.71 * (double)width + (scale * (double)50) - (views.get("btncal").vw.getWidth() / 2)));

views.get("btneliminarap").vw.setWidth((int)(0.5 * (double)width));
// The two bottom buttons each take half the width, centered at a quarter and three quarters, so
// together they span the row.
views.get("btneliminarap").vw.setLeft((int)(0.25 * (double)width - (views.get("btneliminarap").vw.getWidth() / 2)));

views.get("btnagregarap").vw.setWidth((int)(0.5 * (double)width));
views.get("btnagregarap").vw.setLeft((int)(0.75 * (double)width  - (views.get("btnagregarap").vw.getWidth() / 2)));
}
}
