function Plot(x, y)
% Plot(x, y) draws y against x as a graph of dots. Text arguments, as the
% command line passes them, are read as numbers first.
  if ischar(x), x = str2num(x); end
  if ischar(y), y = str2num(y); end
  plot(x, y, '.');
end
